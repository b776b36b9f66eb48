/*
 * Contract for tracking voice, auto-tune and track file paths and toggling auto-tune.
 */
package com.lanvetor.promicrophone.common

interface AiVoiceProcessListener {
    val voicePath: String
    val autoTunePath: String
    val trackPath: String

    fun updateVoicePath(path: String)
    fun resetPaths()

    fun enableAutoTune()
    fun disableAutoTune()
}
