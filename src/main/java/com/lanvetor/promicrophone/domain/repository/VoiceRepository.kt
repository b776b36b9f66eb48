/*
 * Suspend contract that turns a voice path and a track path into a File, or null on failure.
 */
package com.lanvetor.promicrophone.domain.repository

import java.io.File

interface VoiceRepository {
    suspend fun processVoice(
        voicePath: String?,
        trackPath: String?,

    ): File?
}
