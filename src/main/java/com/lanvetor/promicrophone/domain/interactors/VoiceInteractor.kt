/*
 * Injectable pass-through that forwards both paths unchanged to VoiceRepository and returns its
 * File, or null when processing failed.
 */
package com.lanvetor.promicrophone.domain.interactors

import com.lanvetor.promicrophone.domain.repository.VoiceRepository
import java.io.File
import javax.inject.Inject

class VoiceInteractor @Inject constructor(
    private val voiceRepository: VoiceRepository
) {
    suspend fun processVoice(
        voicePath: String,
        trackPath: String,
    ): File? {
        // Suspends until the repository returns, and any exception it throws reaches the caller
        // unchanged.
        return voiceRepository.processVoice(
            voicePath = voicePath,
            trackPath = trackPath,

        )
    }
}
