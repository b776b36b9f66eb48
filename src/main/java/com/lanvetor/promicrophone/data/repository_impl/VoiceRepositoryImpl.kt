/*
 * Sends a recorded voice file to a remote voice-processing API and saves the returned audio in the
 * app's private storage. processVoice checks that the voice file exists and picks a musical key
 * with AudioKeyDetector. It then uploads the file as a multipart WAV form part and, on a
 * successful response, streams the body into the processed_audio folder under the voice file's
 * name. A missing file, an unsuccessful response, an empty body or any exception yields null
 * instead of a file, except a cancellation, which goes on to the caller.
 */
package com.lanvetor.promicrophone.data.repository_impl

import android.content.Context

import com.lanvetor.audio_key_detection.AudioKeyDetector
import com.lanvetor.promicrophone.data.api.VoiceApi
import com.lanvetor.promicrophone.domain.repository.VoiceRepository
import com.lanvetor.promicrophone.utils.BUFFER_SIZE
import com.lanvetor.promicrophone.utils.PROCESSED_AUDIO

import dagger.hilt.android.qualifiers.ApplicationContext

import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream

import javax.inject.Inject

import kotlin.coroutines.cancellation.CancellationException

import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.ResponseBody

class VoiceRepositoryImpl @Inject constructor(
    @ApplicationContext private val context: Context,
    private val voiceApi: VoiceApi,
    private val audioKeyDetector: AudioKeyDetector
) : VoiceRepository {

    override suspend fun processVoice(voicePath: String?, trackPath: String?): File? {
        try {
            // File(voicePath) throws on a null path, and the catch below turns that into a null
            // result.
            val file = File(voicePath)

            if (!file.exists()) {
                return null
            }

            // Prefer the track's key, then the voice's, then C major
            val key = audioKeyDetector.getKeyFromAudioFile(trackPath)
                ?: audioKeyDetector.getKeyFromAudioFile(voicePath)
                ?: "C:maj"

            val requestBody: MultipartBody.Part = createAudioRequestBody(file)
            val audioResponse = voiceApi.processVoice(key, requestBody)
            // A successful status with a null body also ends in null.
            if (audioResponse.isSuccessful) {
                audioResponse.body()
                    ?.let { body -> return saveAudioFile(body, file.name) } ?: return null
            }
            return null
        } catch (ex: CancellationException) {
            throw ex
        } catch (ex: Exception) {
            ex.printStackTrace()
            return null
        }
    }

    private fun createAudioRequestBody(file: File): MultipartBody.Part {
        // The upload is always labeled audio/wav and sent under the form field name file, with the
        // original file name.
        val audioRequestBody = file.asRequestBody("audio/wav".toMediaType())
        return MultipartBody.Part.createFormData("file", file.name, audioRequestBody)
    }

    private fun saveAudioFile(responseBody: ResponseBody, fileName: String): File? {
        // Output goes to filesDir/processed_audio; mkdir creates only that last folder level.
        val folder = File(context.filesDir.path, PROCESSED_AUDIO)
        if (!folder.exists()) {
            folder.mkdir()
        }

        // Reusing the voice file's name means a later result for the same name replaces the
        // earlier one: createNewFile leaves an existing file in place and FileOutputStream then
        // truncates it.
        val file = File(folder, fileName)
        file.createNewFile()

        val inputStream: InputStream = responseBody.byteStream()
        val outputStream = FileOutputStream(file)
        val buffer = ByteArray(BUFFER_SIZE)

        try {
            var read: Int
            // Copies in 4096-byte chunks until read returns -1 at end of stream, writing only the
            // bytes actually read in each pass.
            while (inputStream.read(buffer).also { read = it } != -1) {
                outputStream.write(buffer, 0, read)
            }
            outputStream.flush()
            inputStream.close()
            outputStream.close()
            return file
        } catch (ex: IOException) {
            ex.printStackTrace()
            inputStream.close()
            outputStream.close()
            return null
        }
    }
}
