/*
 * Builds timestamped .wav file paths in the app's private files directory for several kinds of
 * recording and remembers the latest path of each kind, so later code can read it back or turn any
 * path into a content Uri through FileProvider. Each create call must run before its matching
 * getter. The record, loop and change-volume getters and getName throw NullPointerException if
 * read before creation or after clearPaths, while the voice and track getters return an empty
 * string instead. Timestamps have one-second resolution, so two creations of the same kind within
 * one second give the same path.
 */
package com.lanvetor.promicrophone.data.manager.file

import android.content.Context
import android.net.Uri
import androidx.core.content.FileProvider
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class FileManager(private val context: Context) {

    private var pathRecord: String? = null
    private var pathLoop: String? = null
    private var pathTrack: String? = null
    private var pathVoice: String? = null
    /**
     * Never reset by clearPaths, unlike the other path fields.
     */
    private var autoTunePath: String? = null
    private var changeVolumeVoicePath: String? = null
    private var fileName: String? = null

    fun createRecordPath(name: String): String {
        // Without an extension this holds the given name plus the timestamp, e.g. "take" becomes
        // "take_DD-MM-YYYY_HH-mm-ss"; getName returns it.
        fileName = name + "_" + SimpleDateFormat("dd-MM-yyyy_HH-mm-ss", Locale.getDefault()).format(
            Date()
        )
        pathRecord = context.filesDir.absolutePath + File.separator + fileName + ".wav"
        return pathRecord!!
    }

    fun createLoopPath(): String {
        val name = "loop_record_" + SimpleDateFormat(
            "dd-MM-yyyy_HH-mm-ss", Locale.getDefault()
        ).format(Date())
        pathLoop = context.filesDir.absolutePath + File.separator + name + ".wav"
        return pathLoop!!
    }

    fun createTrackPath(): String {
        val name = "track_record_" + SimpleDateFormat(
            "dd-MM-yyyy_HH-mm-ss", Locale.getDefault()
        ).format(Date())
        pathTrack = context.filesDir.absolutePath + File.separator + name + ".wav"
        return pathTrack!!
    }

    fun createChangeVolumeVoicePath(): String {
        val name = "change_volume_voice_record_" + SimpleDateFormat(
            "dd-MM-yyyy_HH-mm-ss", Locale.getDefault()
        ).format(Date())
        changeVolumeVoicePath = context.filesDir.absolutePath + File.separator + name + ".wav"
        return changeVolumeVoicePath!!
    }

    fun createVoiceRecordPath(): String {
        val name = "voice_record_" + SimpleDateFormat(
            "dd-MM-yyyy_HH-mm-ss", Locale.getDefault()
        ).format(Date())
        pathVoice = context.filesDir.absolutePath + File.separator + name + ".wav"
        return pathVoice!!
    }

    fun getName(): String {
        // Only createRecordPath sets fileName.
        return fileName!!
    }

    fun deleteFile(path: String) {
        // The Boolean result of delete is dropped, so a missing or undeletable file fails
        // silently.
        File(path).delete()
    }

    fun getTrackPath(): String {
        // An empty string, not an exception, signals that no track path was created or that it was
        // reset.
        return pathTrack ?: ""
    }

    fun getLoopPath(): String {
        return pathLoop!!
    }

    fun getVoicePath(): String {
        return pathVoice ?: ""
    }

    fun getChangeVolumeVoicePath(): String {
        return changeVolumeVoicePath!!
    }

    fun getRecordPath(): String {
        return pathRecord!!
    }

    fun getAutoTunePath(): String? {
        return autoTunePath
    }

    fun setAutoTunePath(path: String?) {
        autoTunePath = path
    }

    private fun getMp3File(path: String): File {
        return File(path)
    }

    /**
     * The authority is the package name plus ".provider" and must match the provider declared for
     * the app, or getUriForFile throws.
     */
    fun getUri(path: String): Uri {
        return FileProvider.getUriForFile(
            context,
            context.packageName + ".provider",
            getMp3File(path)
        )
    }

    fun resetVoicePath() {
        pathVoice = null
    }

    fun resetTrackPath() {
        pathTrack = null
    }

    /**
     * Afterwards every non-null-asserting getter throws until its create method runs again.
     */
    fun clearPaths() {
        pathVoice = null
        pathTrack = null
        changeVolumeVoicePath = null
        pathLoop = null
        pathRecord = null
        fileName = null
    }
}
