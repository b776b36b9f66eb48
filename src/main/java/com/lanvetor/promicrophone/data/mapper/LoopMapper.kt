/*
 * Converts looper and loop data between storage DTOs and domain entities by delegating to
 * extension functions. A single looper maps in either direction, and loop lists map both ways.
 * Looper lists map only from DTO to entity.
 */
package com.lanvetor.promicrophone.data.mapper

import com.lanvetor.promicrophone.data.extension.fromLoopDtoListToLoopList
import com.lanvetor.promicrophone.data.extension.fromLoopEntityListToLoopList
import com.lanvetor.promicrophone.data.extension.fromLooperDtoListToLooperList
import com.lanvetor.promicrophone.data.extension.toLoopDto
import com.lanvetor.promicrophone.data.extension.toLoopEntity
import com.lanvetor.promicrophone.data.storage.dto.LoopDto
import com.lanvetor.promicrophone.data.storage.dto.LooperDto
import com.lanvetor.promicrophone.domain.entity.LoopEntity
import com.lanvetor.promicrophone.domain.entity.LooperEntity

class LoopMapper {

    fun loopToDto(looperEntity: LooperEntity): LooperDto {
        return looperEntity.toLoopDto()
    }

    /**
     * A null DTO yields null without calling the converter.
     */
    fun loopToEntity(looperDto: LooperDto?): LooperEntity? {
        return looperDto?.let { it.toLoopEntity() }
    }

    fun looperDtoListToLooperEntityList(list: List<LooperDto>): List<LooperEntity> {
        return list.fromLooperDtoListToLooperList()
    }

    fun loopListToDto(listOfLoops: List<LoopEntity>): List<LoopDto> {
        return listOfLoops.fromLoopEntityListToLoopList()
    }

    fun loopDtoListToLoopEntityList(list: List<LoopDto>): List<LoopEntity> {
        return list.fromLoopDtoListToLoopList()
    }
}
