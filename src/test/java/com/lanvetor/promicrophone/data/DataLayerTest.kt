/*
 * Exercises the audio manager on its own, built through the DI modules' provider functions with a
 * plain Application instead of a Hilt graph. The engine is initialised for each test instance
 * before any call. One test records for 2 s, previews the resulting track twice and then plays it
 * as a backing track; the other blocks the recorder's output file and expects the take to stop.
 */
package com.lanvetor.promicrophone.data

import android.app.Application
import android.os.Looper
import com.lanvetor.promicrophone.data.manager.audio.AudioManager
import com.lanvetor.promicrophone.di.AudioModule
import com.lanvetor.promicrophone.di.FileModule
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.io.File
import java.text.SimpleDateFormat
import java.time.Duration
import java.util.Date
import java.util.Locale

/** The data layer takes only a Context: a plain Application keeps the app's start-up out. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DataLayerTest {
    private val context = RuntimeEnvironment.getApplication()
    private val fileManager = FileModule().providesFileManager(context)
    /**
     * initializeEngine runs as part of construction, so every test starts with the engine ready.
     */
    private val audio = AudioModule().providesAudioManager(fileManager, context).apply { initializeEngine() }
    /**
     * Progress updates are ignored; the tests check only the final state.
     */
    private val listener = object : AudioManager.RecordProgressUpdateListener {
        override fun onRecordProgressUpdate(progress: Float) {}
    }

    @Test
    fun trackPreviewedInLibraryPlaysAsBackingTrack() {
        audio.startRecord(listener)
        // Advances the main looper by 2 s so that the recording gets some length.
        idle(2000)
        audio.stopRecord()
        val track = fileManager.getTrackPath()

        // The same track is previewed twice before playTracks, to check that repeated previews do
        // not keep it from playing as a backing track.
        audio.play(track)
        audio.play(track)
        audio.playTracks(track)
        idle(500)

        assertTrue(audio.isTracksPlaying())
    }

    @Test
    fun voiceRecorderThatCannotStartStopsTheTake() {
        // folders where this second's and the next one's voice files would go: the recorder cannot open its file
        val format = SimpleDateFormat("dd-MM-yyyy_HH-mm-ss", Locale.getDefault())
        val now = System.currentTimeMillis()
        // Both the current second and the next one are covered, because startRecord may run after
        // the clock has ticked: with now at hh:mm:00.900 the file name may already carry :01.
        listOf(now, now + 1000).forEach { File(context.filesDir, "voice_record_${format.format(Date(it))}.wav").mkdirs() }

        audio.startRecord(listener)
        idle(500)

        // Recording must have stopped on its own after the failed open.
        assertFalse(audio.isRecording())
    }

    /**
     * Moves the main looper forward by the given number of milliseconds, running whatever was
     * posted in that time.
     */
    private fun idle(ms: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))
}
