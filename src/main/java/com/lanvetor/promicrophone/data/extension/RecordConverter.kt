/*
 * Converts recordings between RecordDto and RecordEntity. The entity side gains a durationT
 * from createDurationAsString, while the DTO keeps only id, name, path and duration.
 */
package com.lanvetor.promicrophone.data.extension

import com.lanvetor.promicrophone.data.storage.dto.RecordDto
import com.lanvetor.promicrophone.domain.entity.RecordEntity
import com.lanvetor.promicrophone.utils.createDurationAsString

fun RecordEntity.toRecordDto() = RecordDto(
    id = id,
    name = name,
    path = path,
    duration = duration
)

fun RecordDto.toRecordEntity() = RecordEntity(
    id = id,
    name = name,
    path = path,
    duration = duration,
    durationT = duration.createDurationAsString()
)

/**
 * Maps RecordDto items to RecordEntity, deriving each durationT the same way toRecordEntity
 * does.
 */
fun List<RecordDto>.fromRecordDtoListToRecordList() = map {
    RecordEntity(
        id = it.id,
        name = it.name,
        path = it.path,
        duration = it.duration,
        durationT = it.duration.createDurationAsString()
    )
}
