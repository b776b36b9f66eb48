/*
 * Converts whole lists between the storage AudioDto and the domain AudioEntity by handing each
 * list to a shared extension function, one method per direction.
 */
package com.lanvetor.promicrophone.data.mapper

import com.lanvetor.promicrophone.data.extension.fromAudioDtoListToAudioList
import com.lanvetor.promicrophone.data.extension.fromAudioEntityListToAudioList
import com.lanvetor.promicrophone.data.storage.dto.AudioDto
import com.lanvetor.promicrophone.domain.entity.AudioEntity

class AudioMapper {

    fun dtoToEntity(audioList: List<AudioDto>): List<AudioEntity> {
        return audioList.fromAudioDtoListToAudioList()
    }

    fun entityToDto(audioList: List<AudioEntity>): List<AudioDto> {
        return audioList.fromAudioEntityListToAudioList()
    }
}
