package com.lanvetor.promicrophone.data.repository_impl

import android.app.Application
import com.lanvetor.audio_key_detection.AudioKeyDetector
import com.lanvetor.audio_key_detection.AudioKeyDetectorTest.Companion.wav
import com.lanvetor.audio_key_detection.key_detection.ChordRecognizer
import com.lanvetor.audio_key_detection.pitch_detection.PitchDetector
import com.lanvetor.promicrophone.di.VoiceModule
import java.io.File
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import voiceserver.VoiceServer

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class VoiceRepositoryImplTest {
    private val server = VoiceServer()

    private fun process(voice: File): File? = runBlocking {
        System.setProperty("voice.server.url", server.url)
        VoiceRepositoryImpl(
            RuntimeEnvironment.getApplication(),
            VoiceModule.provideVoiceApi(),
            AudioKeyDetector(ChordRecognizer(), PitchDetector())
        ).processVoice(voice.path, wav(220.0, 261.63, 329.63).path)
    }

    @After
    fun stop() {
        server.stop()
        System.clearProperty("voice.server.url")
    }

    /** The stand-in answers with the upload plus a drone on the scale's root: silence comes back as A. */
    @Test
    fun processedVoiceInTheTracksKeyIsSaved() {
        val voice = wav(0.0)
        val processed = process(voice)
        assertEquals(File(RuntimeEnvironment.getApplication().filesDir, "processed_audio/${voice.name}"), processed)
        assertEquals(listOf("A"), PitchDetector().getPitch(processed!!.path))
    }

    @Test
    fun serverErrorGivesNoFile() {
        server.errorCode = 500
        assertNull(process(wav(0.0)))
    }
}
