package com.lanvetor.promicrophone.presentation.recording

import android.Manifest
import android.net.ConnectivityManager
import android.os.Looper
import android.view.View
import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import com.example.superpoweredengine.di.SuperpoweredDependencyFactory
import com.ixtenia.bridgestore.BridgeStore
import com.lanvetor.audio_key_detection.AudioKeyDetectorTest.Companion.wav
import com.lanvetor.audio_key_detection.pitch_detection.PitchDetector
import com.lanvetor.promicrophone.Host
import com.lanvetor.promicrophone.R
import com.lanvetor.promicrophone.Screen
import com.lanvetor.promicrophone.data.repository_impl.StorageRepository
import com.lanvetor.promicrophone.di.SharedPrefModule
import com.lanvetor.promicrophone.di.StorageModule
import com.lanvetor.promicrophone.domain.entity.AudioEntity
import com.lanvetor.promicrophone.domain.entity.RecordEntity
import com.lanvetor.promicrophone.presentation.MainActivity
import com.lanvetor.promicrophone.presentation.offer.OfferActivity
import java.io.File
import java.time.Duration
import javax.sound.sampled.AudioSystem
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import voiceserver.VoiceServer

/** The recording tab of MainActivity and the toolbar's auto-tune, against the voice server stand-in. */
@RunWith(RobolectricTestRunner::class)
class RecordingFragmentTest {
    private val app = RuntimeEnvironment.getApplication()
    private val server = VoiceServer()

    /** The engine is one per process (SuperpoweredDependencyFactory): close a take an earlier test left open. */
    @Before
    fun closeTake() = SuperpoweredDependencyFactory().getMADEngineInstance().stopRecord()

    @After
    fun reset() {
        BridgeStore.client.premium.value = false
        server.stop()
        System.clearProperty("voice.server.url")
    }

    /** Record, pause, resume and save while a track from the library plays. */
    @Test
    fun recordingOverBackingTrackIsSavedAndListed() {
        val fragment = recordingTab(launch())
        click(fragment, R.id.tracks_button)
        // The library's pick, as LibraryFragment hands it over
        fragment.requireActivity().supportFragmentManager.setFragmentResult(
            "request_key_audio", bundleOf("Audio" to AudioEntity(path = wav(*DoubleArray(15) { 220.0 }).path, title = "Song"))
        )
        idle(100)
        val playlist = fragment.requireView().findViewById<RecyclerView>(R.id.playlist)
        playlist.findViewHolderForAdapterPosition(1)!!.itemView.findViewById<View>(R.id.track).performClick()
        click(fragment, R.id.record_button)
        idle(1000)
        click(fragment, R.id.record_toggle_button)
        idle(3000)
        click(fragment, R.id.record_toggle_button)
        idle(1000)

        assertTrue(viewModel(fragment).audioManager.isTracksPlaying())
        val record = save(fragment)
        // 1 s before the pause and 1 s after it
        assertEquals(2, record.duration)
        assertEquals(2.0, wavSeconds(record.path), 0.01)
    }

    @Test
    fun autoTuneFromToolbarReplacesVoiceOfNextSave() {
        val fragment = recordingTab(launch())
        autoTune(fragment)

        assertTrue(fragment.getAutoTunePath()!!.contains("processed_audio"))
        // With a result in hand the button switches it off, then on again
        val button = fragment.requireActivity().findViewById<View>(R.id.auto_tune_button)
        button.performClick()
        button.performClick()
        // The server's answer carries a drone on the key's root ("C:maj" for silence): the save uses it
        assertEquals(listOf("C"), PitchDetector().getPitch(save(fragment).path))
    }

    @Test
    fun serverErrorShowsErrorDialogAndKeepsVoice() {
        server.errorCode = 500
        val fragment = recordingTab(launch())
        autoTune(fragment)

        assertTrue(Screen.texts(ShadowDialog.getLatestDialog().window!!.decorView).contains(app.getString(R.string.server_error)))
        assertNull(fragment.getAutoTunePath())
    }

    @Test
    fun autoTuneBannerPaywallForNonPremiumAndConnectionDialogOffline() {
        val activity = launch(premium = false)
        shadowOf(activity).nextStartedActivity
        val banner = activity.findViewById<View>(R.id.auto_tune_banner)
        assertEquals(View.VISIBLE, banner.visibility)
        activity.findViewById<View>(R.id.try_now_btn).performClick()
        assertEquals(View.GONE, banner.visibility)
        val button = activity.findViewById<View>(R.id.auto_tune_button)
        button.performClick()

        val offer = shadowOf(activity).nextStartedActivity
        assertEquals(OfferActivity::class.java.name, offer.component!!.className)
        assertEquals("inner", offer.getStringExtra(OfferActivity.TYPE_KEY))
        assertTrue(offer.getBooleanExtra(OfferActivity.START_TYPE, false))

        BridgeStore.client.premium.value = true
        shadowOf(activity.getSystemService(ConnectivityManager::class.java)).setActiveNetworkInfo(null)
        button.performClick()
        val dialog = ShadowDialog.getLatestDialog()
        dialog.findViewById<View>(R.id.ok_close_button).performClick()
        assertFalse(dialog.isShowing)
    }

    /** The app started as Android starts it, tutorial done, permissions granted. */
    private fun launch(premium: Boolean = true): MainActivity {
        System.setProperty("voice.server.url", server.url)
        SharedPrefModule().run { providesSharedPref(providesSharedPreferences(app)) }.disableStartTutorial()
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO, Manifest.permission.READ_MEDIA_AUDIO)
        BridgeStore.client.premium.value = premium
        Host.start()
        return Robolectric.buildActivity(MainActivity::class.java).setup().get()
    }

    private fun recordingTab(activity: MainActivity): RecordingFragment {
        activity.findViewById<View>(R.id.recordingFragment).performClick()
        idle(1000)
        val host = activity.supportFragmentManager.findFragmentById(R.id.navHostFragment) as NavHostFragment
        return host.childFragmentManager.primaryNavigationFragment as RecordingFragment
    }

    /** Records 2 s, then taps auto-tune and waits for the server's answer to be handled. */
    private fun autoTune(fragment: RecordingFragment) {
        click(fragment, R.id.record_button)
        idle(2000)
        val activity = fragment.requireActivity()
        activity.findViewById<View>(R.id.auto_tune_button).performClick()
        val progress = activity.findViewById<View>(R.id.generation_process)
        assertEquals(View.VISIBLE, progress.visibility)
        until { progress.visibility != View.VISIBLE }
    }

    /** Taps save and waits for the volume and merge commands; returns the one record listed. */
    private fun save(fragment: RecordingFragment): RecordEntity {
        click(fragment, R.id.save_button)
        until { storage().getRecordList().isNotEmpty() }
        return storage().getRecordList().single()
    }

    private fun wavSeconds(path: String) = AudioSystem.getAudioInputStream(File(path)).use { it.frameLength / it.format.frameRate.toDouble() }

    private fun viewModel(fragment: RecordingFragment) = ViewModelProvider(fragment)[RecordingViewModel::class.java]

    private fun click(fragment: RecordingFragment, id: Int) {
        fragment.requireView().findViewById<View>(id).performClick()
        idle(0)
    }

    /** The store Records' list reads, opened afresh on the app's files. */
    private fun storage(): StorageRepository = StorageModule().run {
        providesStorageRepository(
            provideStorage(provideRealm(app)), provideRecordMapper(), provideLoopMapper(),
            provideAudioMapper(), SharedPrefModule().providesSharedPreferences(app)
        )
    }

    private fun idle(ms: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    /**
     * Lets the main looper run, a frame at a time (a pending layout holds posts back until its
     * frame), while ffmpeg or the server work on their own threads (at most 60 s).
     */
    private fun until(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 60_000
        while (!done() && System.currentTimeMillis() < deadline) {
            idle(16)
            Thread.sleep(20)
        }
        assertTrue(done())
    }
}
