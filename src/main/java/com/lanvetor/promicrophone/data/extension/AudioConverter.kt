/*
 * Converts audio lists in both directions between the storage AudioDto and the domain AudioEntity.
 * Each item keeps id, path, title, album, artist and duration unchanged.
 */
package com.lanvetor.promicrophone.data.extension

import com.lanvetor.promicrophone.data.storage.dto.AudioDto
import com.lanvetor.promicrophone.domain.entity.AudioEntity

fun List<AudioDto>.fromAudioDtoListToAudioList() = map {
    AudioEntity(
        id = it.id,
        path = it.path,
        title = it.title,
        album = it.album,
        artist = it.artist,
        duration = it.duration,
    )
}

fun List<AudioEntity>.fromAudioEntityListToAudioList() = map {
    AudioDto(
        id = it.id,
        path = it.path,
        title = it.title,
        album = it.album,
        artist = it.artist,
        duration = it.duration,
    )
}
