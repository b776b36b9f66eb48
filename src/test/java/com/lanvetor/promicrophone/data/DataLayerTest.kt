package com.lanvetor.promicrophone.data

import android.app.Application
import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import com.lanvetor.promicrophone.data.manager.audio.AudioManager
import com.lanvetor.promicrophone.data.mpegVideoOperation.CallBackOfQuery
import com.lanvetor.promicrophone.data.mpegVideoOperation.FFmpegCallBack
import com.lanvetor.promicrophone.data.mpegVideoOperation.FFmpegQueryExtension
import com.lanvetor.promicrophone.data.mpegVideoOperation.LogMessage
import com.lanvetor.promicrophone.data.repository_impl.StorageRepository
import com.lanvetor.promicrophone.di.AudioModule
import com.lanvetor.promicrophone.di.FileModule
import com.lanvetor.promicrophone.di.SharedPrefModule
import com.lanvetor.promicrophone.di.StorageModule
import com.lanvetor.promicrophone.domain.entity.LoopEntity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowPausedLooper
import java.io.File
import java.time.Duration
import javax.sound.sampled.AudioSystem

/** The data layer takes only a Context: a plain Application keeps the app's start-up out. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DataLayerTest {
    private val context = RuntimeEnvironment.getApplication()
    private val fileManager = FileModule().providesFileManager(context)
    private val audio = AudioModule().providesAudioManager(fileManager, context).apply { initializeEngine() }
    private val activity = Robolectric.buildActivity(AppCompatActivity::class.java).get()
    private var progress = 0f
    private val listener = object : AudioManager.RecordProgressUpdateListener {
        override fun onRecordProgressUpdate(progress: Float) {
            this@DataLayerTest.progress = progress
        }
    }

    @Test
    fun looperTakeIsSavedAsWavOfItsLengthAndStored() {
        audio.startRecordLooper(listener)
        idle(2000)
        audio.pauseRecord()
        idle(4000)
        audio.startRecordLooper(listener)
        idle(1500)
        audio.stopRecord()

        assertEquals("success", ffmpeg(audio.volumeAudioProcess(audio.getVolume())))
        assertEquals("success", ffmpeg(audio.mergeAudioProcess("Looper", fileManager.getChangeVolumeVoicePath(), fileManager.getTrackPath())))
        storage().saveLooper(audio.getLoop())
        idle(0)

        AudioSystem.getAudioInputStream(File(fileManager.getRecordPath())).use {
            assertEquals(3.5, it.frameLength / it.format.frameRate.toDouble(), 0.01)
        }
        val looper = storage().getLooperList().single()
        assertEquals(fileManager.getRecordPath(), looper.path)
        assertEquals(fileManager.getName(), looper.name)
        assertEquals(3, looper.duration)
    }

    @Test
    fun recordPlaysForItsDurationAndStopsAtItsEnd() {
        audio.startRecord(listener)
        idle(2000)
        audio.stopRecord()

        audio.play(fileManager.getTrackPath())
        assertEquals(2000.0, audio.getDuration()!!, 1.0)
        idle(1500)
        assertTrue(audio.isRecordsPlaying())
        assertEquals(1.5, audio.getProgressS(), 0.01)
        idle(1000)
        assertFalse(audio.isRecordsPlaying())
        assertEquals(2000.0, audio.getProgressMs(), 1.0)
    }

    @Test
    fun trackPreviewedInLibraryPlaysAsBackingTrack() {
        audio.startRecord(listener)
        idle(2000)
        audio.stopRecord()
        val track = fileManager.getTrackPath()

        audio.play(track)
        audio.play(track)
        audio.playTracks(track)
        idle(500)

        assertTrue(audio.isTracksPlaying())
    }

    @Test
    fun loopSlotIsRecordedStoredAndDeleted() {
        var loopPath = ""
        audio.startRecordLoop(listener) { loopPath = it }
        idle(2500)
        audio.stopRecord()
        val storage = storage()
        storage.saveListLoop(listOf(LoopEntity(2, 7, loopPath, progress)))
        idle(0)

        val loop = storage().getLoopList().single()
        assertEquals(loopPath, loop.path)
        assertEquals(2.5f, loop.duration, 0.01f)
        assertTrue(File(loop.path).isFile)

        storage.deleteLoop(loop.id)
        fileManager.deleteFile(loop.path)
        idle(0)
        assertTrue(storage().getLoopList().isEmpty())
        assertFalse(File(loopPath).exists())
    }

    @Test
    fun failingFfmpegCommandReportsFailed() {
        val missing = File(context.filesDir, "missing.wav").path
        val query = FFmpegQueryExtension().audioVolumeUpdate(missing, 1f, File(context.filesDir, "out.wav").path)

        assertEquals("failed", ffmpeg(query))
    }

    /** A StorageRepository as StorageModule builds it, on the app's files. */
    private fun storage(): StorageRepository = StorageModule().run {
        providesStorageRepository(
            provideStorage(provideRealm(context)), provideRecordMapper(), provideLoopMapper(),
            provideAudioMapper(), SharedPrefModule().providesSharedPreferences(context)
        )
    }

    private fun idle(ms: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    /** Runs one query through CallBackOfQuery and returns the callback that ended it. */
    private fun ffmpeg(query: Array<String>): String {
        var outcome: String? = null
        CallBackOfQuery().callQuery(activity, query, object : FFmpegCallBack {
            override fun process(logMessage: LogMessage) {}
            override fun success() { outcome = "success" }
            override fun cancel() { outcome = "cancel" }
            override fun failed() { outcome = "failed" }
        })
        val main = shadowOf(Looper.getMainLooper()) as ShadowPausedLooper
        val deadline = System.currentTimeMillis() + 60_000
        while (outcome == null && System.currentTimeMillis() < deadline) {
            main.poll(1_000)
            main.idle()
        }
        return outcome ?: "timeout"
    }
}
