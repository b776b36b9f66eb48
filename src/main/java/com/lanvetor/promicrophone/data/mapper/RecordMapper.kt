/*
 * Converts records between the storage RecordDto and the domain RecordEntity by delegating to
 * extension functions. Single records map in both directions, and lists map only from DTO to
 * entity.
 */
package com.lanvetor.promicrophone.data.mapper

import com.lanvetor.promicrophone.data.extension.fromRecordDtoListToRecordList
import com.lanvetor.promicrophone.data.extension.toRecordDto
import com.lanvetor.promicrophone.data.extension.toRecordEntity
import com.lanvetor.promicrophone.data.storage.dto.RecordDto
import com.lanvetor.promicrophone.domain.entity.RecordEntity

class RecordMapper {

    fun recordToDto(recordEntity: RecordEntity): RecordDto {
        return recordEntity.toRecordDto()
    }

    /**
     * A null DTO yields null, so callers can pass a missing record straight through.
     */
    fun recordToEntity(recordDto: RecordDto?): RecordEntity? {
        return recordDto?.let { it.toRecordEntity() }
    }

    fun recordDtoListToRecordEntityList(list: List<RecordDto>): List<RecordEntity> {
        return list.fromRecordDtoListToRecordList()
    }
}
