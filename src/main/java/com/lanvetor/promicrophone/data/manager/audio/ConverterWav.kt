/*
 * Converts a recorded file to an MP3 next to it and passes the new file's Uri, taken from
 * FileManager, to the caller's callback.
 */
package com.lanvetor.promicrophone.data.manager.audio

import android.net.Uri
import com.lanvetor.promicrophone.data.manager.file.FileManager
import jaygoo.library.converter.Mp3Converter

class ConverterWav(private val fileManager: FileManager) {

    fun wavToMp3(
        path: String,
        name: String,
        uri: (Uri) -> Unit,
    ) {
        Mp3Converter.init(44100, 1, 0, 44100, 96, 7)
        // The extension is appended, not replaced, so "take.wav" becomes "take.wav.mp3".
        val fileMp3Path = "$path.mp3"
        Mp3Converter.convertMp3(path, fileMp3Path)
        uri.invoke(fileManager.getUri(fileMp3Path))
    }

    fun getUri(path: String, uri: (Uri) -> Unit) {
        uri.invoke(fileManager.getUri(path))
    }
}
