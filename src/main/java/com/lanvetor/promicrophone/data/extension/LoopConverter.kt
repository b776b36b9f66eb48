/*
 * Converts looper and loop records between storage DTOs and domain entities. Converting to
 * LooperEntity adds a durationT derived from duration by createDurationAsString. Converting
 * back to a DTO drops that text, so only the raw duration is stored.
 */
package com.lanvetor.promicrophone.data.extension

import com.lanvetor.promicrophone.data.storage.dto.LoopDto
import com.lanvetor.promicrophone.data.storage.dto.LooperDto
import com.lanvetor.promicrophone.domain.entity.LoopEntity
import com.lanvetor.promicrophone.domain.entity.LooperEntity
import com.lanvetor.promicrophone.utils.createDurationAsString

fun LooperEntity.toLoopDto() = LooperDto(
    id = id,
    name = name,
    path = path,
    duration = duration
)

fun LooperDto.toLoopEntity() = LooperEntity(
    id = id,
    name = name,
    path = path,
    duration = duration,
    durationT = duration.createDurationAsString()
)

/**
 * Maps LooperDto items to LooperEntity, building durationT the same way toLoopEntity does.
 */
fun List<LooperDto>.fromLooperDtoListToLooperList() = map {
    LooperEntity(
        id = it.id,
        name = it.name,
        path = it.path,
        duration = it.duration,
        durationT = it.duration.createDurationAsString()
    )
}

/**
 * Loop conversions also carry index and add no derived title.
 */
fun List<LoopEntity>.fromLoopEntityListToLoopList() = map {
    LoopDto(
        index = it.index,
        id = it.id,
        path = it.path,
        duration = it.duration
    )
}

fun List<LoopDto>.fromLoopDtoListToLoopList() = map {
    LoopEntity(
        index = it.index,
        id = it.id,
        path = it.path,
        duration = it.duration
    )
}
