/*
 * Contract for tracking voice, auto-tune and track file paths and toggling auto-tune.
 */
package com.lanvetor.promicrophone.common

interface AiVoiceProcessListener {
    fun getVoicePath(): String?
    fun getAutoTunePath(): String?
    fun getTrackPath(): String?

    fun updateVoicePath(path: String)
    fun resetPaths()

    fun enableAutoTune()
    fun disableAutoTune()
}
