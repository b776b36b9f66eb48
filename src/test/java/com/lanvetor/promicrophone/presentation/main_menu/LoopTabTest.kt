/*
 * Robolectric tests launch MainActivity on its loop tab and drive MainMenuFragment and its
 * LooperFragment child. They cover the microphone pager, the effects and tracks panels, looper
 * takes, loop slots and their circular placement, paywall locks and the metronome. launch() seeds
 * prefs, grants the microphone, starts Host, builds the activity and drains the start-up paywall.
 * menu() and looper() look their fragments up again on each call, so a rebuilt view is always the
 * one used. Engine state is read by reflection, and storage through a repository built from the
 * app's DI modules. The clock moves in 10 ms steps, and waitUntil adds real sleeps for work that
 * needs wall time.
 */
package com.lanvetor.promicrophone.presentation.main_menu

import android.Manifest
import android.content.Context
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import android.widget.ToggleButton
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import at.grabner.circleprogress.CircleProgressView
import com.example.stubs.WavFile
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.example.superpoweredengine.MADEffects
import com.example.superpoweredengine.MADPlayer
import com.ixtenia.bridgestore.BridgeStore
import com.lanvetor.promicrophone.Host
import com.lanvetor.promicrophone.R
import com.lanvetor.promicrophone.data.repository_impl.StorageRepository
import com.lanvetor.promicrophone.di.SharedPrefModule
import com.lanvetor.promicrophone.di.StorageModule
import com.lanvetor.promicrophone.domain.entity.AudioEntity
import com.lanvetor.promicrophone.presentation.MainActivity
import com.lanvetor.promicrophone.presentation.custom.CustomGauge
import com.lanvetor.promicrophone.presentation.custom.KnobView
import com.lanvetor.promicrophone.presentation.info.InfoFragment
import com.lanvetor.promicrophone.presentation.lopper.LooperFragment
import com.lanvetor.promicrophone.presentation.music_library.LibraryFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import com.example.stubs.ShadowReviewManagerFactory
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import java.io.File
import java.time.Duration

/** The loop tab as MainActivity hosts it: MainMenuFragment with its LooperFragment child. */
@RunWith(RobolectricTestRunner::class)
class LoopTabTest {
    private val app = RuntimeEnvironment.getApplication()
    private val prefs = app.getSharedPreferences("SHARED_PREF", Context.MODE_PRIVATE)
    private lateinit var controller: ActivityController<MainActivity>
    /**
     * Read from the controller each time, so it is only valid once launch() has built one.
     */
    private val activity get() = controller.get()

    @After
    fun tearDown() {
        BridgeStore.client.premium.value = false
    }

    @Test
    fun microphonePagerTapsLocksPremiumPagesSavesTheChoiceAndShowsItsInfo() {
        // The saved choice of microphone 1 is the page the six-page pager opens on.
        launch("SOUND" to true, "MICROPHONE" to 1)
        val pager = menuView<ViewPager>(R.id.microphone_view_pager)
        assertEquals(6, pager.adapter!!.count)
        assertEquals(1, pager.currentItem)

        // Page 4 is a premium page: the cover shows, the loops are hidden, and a 40 ms clip on the
        // raw player has played to its end.
        pager.setCurrentItem(4, true)
        idle(500)
        assertEquals(40.0, rawPlayer().durationMs, 1.0)
        assertEquals(40.0, rawPlayer().positionMs, 1.0)
        assertEquals(View.VISIBLE, menuView<View>(R.id.block_view).visibility)
        assertEquals(View.INVISIBLE, menuView<View>(R.id.loops_container).visibility)
        menuView<View>(R.id.block_view).findViewById<View>(R.id.premium_button).performClick()
        assertEquals(listOf("inner"), offers())

        // The cover leaves the pager and its info button to the finger.
        drag(pager, 0.1f, 0.5f, 0.9f, 0.5f)
        // The drag from left to right moves the pager back from page 4 to page 3.
        idle(500)
        assertEquals(3, pager.currentItem)
        // A drag that starts and ends on the same point is a tap delivered through the window, so
        // the cover gets a chance to take it first.
        drag(menuView(R.id.info_button), 0.5f, 0.5f, 0.5f, 0.5f)
        idle(500)
        val info = activity.supportFragmentManager.findFragmentById(R.id.full_screen_fragment_view)
        assertTrue(info is InfoFragment)
        assertEquals(3, info!!.requireArguments().getInt("Microphone_position"))
        // The page choice is written when the activity pauses, not when the page changes.
        controller.pause()
        assertEquals(3, prefs.getInt("MICROPHONE", 0))
    }

    @Test
    fun effectsPanelTogglesAndKnobsMoveGaugesAreSavedAndReachTheEngine() {
        // Panel 2 is the effects view; the sticker banner flag is set as already shown.
        launch("BOTTOM_PANEL" to 2, "MIX" to 40, "is_sticker_generation_banner_showed" to true)
        val panel = menuView<View>(R.id.button_group)
        val fx = menuView<View>(R.id.fx_view)
        assertEquals(View.VISIBLE, fx.visibility)
        assertEquals(40, fx.findViewById<CustomGauge>(R.id.mix_progress).value)
        // A saved mix of 40 shows on the gauge and gives the library player a volume of 0.8.
        assertEquals(0.8f, field<MADPlayer>(audio(), "libraryPlayer").volume, 0.001f)

        panel.findViewById<View>(R.id.tracks_button).performClick()
        assertEquals(View.VISIBLE, menuView<View>(R.id.tracks_view).visibility)
        assertEquals(View.GONE, fx.visibility)
        // Each panel button saves its index: tracks as 1, effects as 2.
        assertEquals(1, prefs.getInt("BOTTOM_PANEL", 0))
        panel.findViewById<View>(R.id.effects_button).performClick()
        assertEquals(View.VISIBLE, fx.visibility)
        assertEquals(2, prefs.getInt("BOTTOM_PANEL", 0))

        // A quarter turn clockwise from the top is 90° of the knob's 300°: 15 of 0..50.
        val knob = fx.findViewById<KnobView>(R.id.delay_knob_view)
        drag(knob, 0.5f, 0.05f, 0.95f, 0.5f)
        assertEquals(15, fx.findViewById<CustomGauge>(R.id.delay_progress).value)
        assertEquals(15, prefs.getInt("DELAY", 0))
        // The knob's 15 reaches the engine's delay effect as a mix of 15.
        assertEquals(15f, field<MADEffects.MADEchoEffect>(audio(), "delay").mix, 0.001f)

        // Unpaid, a drag from the reverb knob's rim lands on its lock, which opens the paywall.
        drag(fx.findViewById(R.id.reverb_knob_view), 0.5f, 0.05f, 0.95f, 0.5f)
        idle(100)
        // Neither the gauge nor the saved REVERB moved; only the paywall opened.
        assertEquals(0, fx.findViewById<CustomGauge>(R.id.reverb_progress).value)
        assertEquals(0, prefs.getInt("REVERB", -1))
        assertEquals(listOf("inner"), offers())
    }

    @Test
    fun playlistPlaysPausesDeletesByLongPressAndAddsFromTheLibraryForPremium() {
        // The playlist the tab loads at start: the tracks in the app's store.
        val song = File(app.filesDir, "song.wav").path.also { WavFile.writeSilence(it, 44100, 88200) }
        // Seeded before launch, so the tab loads this track from storage at start.
        storage().saveAudioList(listOf(AudioEntity(id = "song", path = song, title = "Song", artist = "Band", duration = 2)))
        launch("BOTTOM_PANEL" to 1)
        val playlist = menuView<RecyclerView>(R.id.playlist)
        // The single stored track gives the adapter two items, with the track at position 1.
        assertEquals(2, playlist.adapter!!.itemCount)

        val track = playlist.findViewHolderForAdapterPosition(1)!!.itemView.findViewById<View>(R.id.track)
        track.performClick()
        assertTrue(audio().isTracksPlaying())
        // The info line is built from title, artist and the 2-second duration.
        assertEquals("Song - Band (00:02)", menuView<TextView>(R.id.audio_info).text.toString())
        track.performClick()
        assertFalse(audio().isTracksPlaying())

        // A long press deletes the track from the list and from storage.
        track.performLongClick()
        idle(500)
        assertEquals(0, playlist.adapter!!.itemCount)
        assertTrue(storage().getAudioList().isEmpty())

        val add = menuView<View>(R.id.tracks_view).findViewById<View>(R.id.tracks_button)
        assertEquals(View.VISIBLE, add.visibility)
        add.performClick()
        // Unpaid, the add button opens the paywall; once premium it opens the music library
        // overlay.
        assertEquals(listOf("inner"), offers())
        BridgeStore.client.premium.value = true
        add.performClick()
        idle(500)
        assertTrue(activity.supportFragmentManager.findFragmentById(R.id.full_screen_fragment_view) is LibraryFragment)
    }

    @Test
    fun looperTakeRecordsPausesResumesIsSavedAndDiscarded() {
        launch()
        recordSlot(1, 2000)
        val recordView = looperView<View>(R.id.record_view)
        assertEquals(View.VISIBLE, recordView.visibility)

        // The count before the take, so the save below must add exactly one launched review.
        val reviews = ShadowReviewManagerFactory.launched.size
        looperView<View>(R.id.record_button).performClick()
        val toggle = looperView<ToggleButton>(R.id.record_toggle_button)
        assertEquals(View.VISIBLE, toggle.visibility)
        idle(2000)
        // The toggle pauses the take and shows the save button; the next click resumes it.
        toggle.performClick()
        assertEquals(View.VISIBLE, looperView<View>(R.id.save_button).visibility)
        idle(4000)
        toggle.performClick()
        idle(1000)
        toggle.performClick()
        looperView<View>(R.id.save_button).performClick()
        waitUntil { storage().getLooperList().isNotEmpty() }
        // Saved length 3 is the 2 s before the pause plus the 1 s after it; the 4 s paused in
        // between do not count.
        assertEquals(3, storage().getLooperList().single().duration)
        assertTrue(File(storage().getLooperList().single().path).isFile)
        assertEquals(View.VISIBLE, menuView<View>(R.id.save_view).visibility)
        assertEquals(reviews + 1, ShadowReviewManagerFactory.launched.size)
        idle(2000)
        // The save banner shows after saving and hides again within 2 s.
        assertEquals(View.INVISIBLE, menuView<View>(R.id.save_view).visibility)

        looperView<View>(R.id.close_button).performClick()
        assertEquals(View.INVISIBLE, recordView.visibility)
        assertEquals(View.VISIBLE, slot(1).findViewById<View>(R.id.loop).visibility)
        // Closing hides the record view, puts slot 1 back to its empty state and leaves no loops.
        assertTrue(looper().viewModel.getLoopsIsEmpty())
    }

    @Test
    fun aNewTakeAfterOneOfOverTenSecondsShowsItsOwnProgress() {
        launch()
        recordSlot(1, 2000)
        looperView<View>(R.id.record_button).performClick()
        idle(10500)
        looperView<View>(R.id.record_toggle_button).performClick()
        looperView<View>(R.id.save_button).performClick()
        waitUntil { storage().getLooperList().isNotEmpty() }

        looperView<View>(R.id.record_button).performClick()
        idle(500)
        // 0.5 after 500 ms shows the ring counting from the new take's start, not carrying over
        // the 10.5 s of the take before.
        assertEquals(0.5f, looper().binding.recordProgress.value, 0.1f)
    }

    @Test
    fun loopSlotIsCountedDownRecordedPlayedLoopedStoredAndDeleted() {
        BridgeStore.client.premium.value = true
        launch("TIMER" to true, "SOUND" to true)
        // With TIMER on, a click starts a countdown from 3, with a 30 ms clip on the raw player,
        // before recording begins.
        slot(0).findViewById<View>(R.id.loop).performClick()
        idle(100)
        val timer = looperView<TextView>(R.id.timer_text)
        assertEquals(View.VISIBLE, timer.visibility)
        assertEquals("3", timer.text.toString())
        assertEquals(30.0, rawPlayer().durationMs, 1.0)
        idle(1000)
        assertEquals("2", timer.text.toString())
        // The countdown is already running, so recordSlot waits 1900 ms instead of clicking: 100 +
        // 1000 + 1900 = 3000 ms since the click.
        recordSlot(0, 2000, countdown = 1900)
        val play = slot(0).findViewById<ToggleButton>(R.id.loop_play)
        assertEquals(View.VISIBLE, play.visibility)

        play.performClick()
        assertTrue(audio().isLoopPlaying(0))
        idle(3000)
        // Still playing after 3 s, longer than the 2 s loop, so playback repeats.
        assertTrue(audio().isLoopPlaying(0))
        play.performClick()
        assertFalse(audio().isLoopPlaying(0))
        idle(0)
        val stored = storage().getLoopList().single()
        // The loop saved for the slot is the 2000 ms recorded, to within 50 ms.
        assertEquals(2f, stored.duration, 0.05f)

        // A pause and resume reload the tab, and the stored loop is then played by
        // toggle_play_button.
        controller.pause().resume()
        idle(500)
        looperView<View>(R.id.toggle_play_button).performClick()
        assertTrue(audio().isLoopPlaying(0))
        looperView<View>(R.id.toggle_play_button).performClick()
        assertFalse(audio().isLoopPlaying(0))

        // A long press deletes the loop; after a reload the slot is empty, storage holds no loop
        // and its file is gone.
        play.performLongClick()
        controller.pause().resume()
        idle(500)
        assertEquals(View.VISIBLE, slot(0).findViewById<View>(R.id.loop).visibility)
        assertTrue(storage().getLoopList().isEmpty())
        assertFalse(File(stored.path).exists())
    }

    @Test
    fun slotRecordsOnceTheMicrophoneIsGranted() {
        launch(micGranted = false)
        slot(1).findViewById<View>(R.id.loop).performClick()
        val request = shadowOf(activity).lastRequestedPermission
        assertTrue(Manifest.permission.RECORD_AUDIO in request.requestedPermissions)
        // As Android 13+ answers an app that targets 33+: WRITE_EXTERNAL_STORAGE is never granted.
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO, Manifest.permission.READ_MEDIA_AUDIO)
        val results = request.requestedPermissions.map { app.checkSelfPermission(it) }.toIntArray()
        // The activity gets the answer the system would send, built from what is now granted.
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, results)
        idle(100)
        assertTrue(audio().isRecording())
    }

    @Test
    fun slotRecordingStopsItselfPastFiveSeconds() {
        launch()
        slot(1).findViewById<View>(R.id.loop).performClick()
        val ring = slot(1).findViewById<CircleProgressView>(R.id.record_progress)
        idle(5000)
        assertTrue(audio().isRecording())
        // At 5 s the ring has 4 blocks over a maximum of 5, and recording stops within the next
        // 100 ms.
        assertEquals(4, ring.blockCount)
        assertEquals(5f, ring.maxValue, 0.001f)
        idle(100)
        assertFalse(audio().isRecording())
        assertEquals(View.VISIBLE, slot(1).findViewById<View>(R.id.loop_play).visibility)
    }

    @Test
    fun slotsArePlacedFromTheArrangementAndCountFiveToNine() {
        BridgeStore.client.premium.value = true
        launch()
        // Six slots sit 60° apart around the circle.
        assertEquals(listOf(0f, 60f, 120f, 180f, 240f, 300f), angles())
        repeat(5) { looperView<View>(R.id.add_loop).performClick() }
        idle(500)
        // Five adds from six stop at nine, 40° apart; five removes from nine stop at five, 72°
        // apart. Each count is saved as LOOP.
        assertEquals((0 until 9).map { it * 40f }, angles())
        assertEquals(9, prefs.getInt("LOOP", 0))
        repeat(5) { looperView<View>(R.id.remove_loop).performClick() }
        idle(500)
        assertEquals((0 until 5).map { it * 72f }, angles())
        assertEquals(5, prefs.getInt("LOOP", 0))
    }

    @Test
    fun premiumSlotsAndSlotCountAreLockedBehindThePaywall() {
        launch()
        val locked = (0 until 6).filter { slot(it).findViewById<View>(R.id.block_loop).visibility == View.VISIBLE }
        // Unpaid, slots 0, 2 and 5 are covered and their record buttons hidden.
        assertEquals(listOf(0, 2, 5), locked)
        assertEquals(View.INVISIBLE, slot(0).findViewById<View>(R.id.loop).visibility)
        slot(0).findViewById<View>(R.id.block_loop).performClick()
        assertEquals(View.INVISIBLE, looperView<View>(R.id.add_loop).visibility)
        looperView<View>(R.id.block_loop_add).performClick()
        looperView<View>(R.id.block_loop_remove).performClick()
        // The slot lock and both count locks each start a paywall.
        assertEquals(listOf("inner", "inner", "inner"), offers())
    }

    @Test
    fun theLoopTabOpenedAgainHoldsOneLooper() {
        launch()
        val tabs = activity.findViewById<BottomNavigationView>(R.id.bottomNavigationView)
        tabs.selectedItemId = R.id.recordingFragment
        idle(500)
        tabs.selectedItemId = R.id.lopperFragment
        idle(500)
        val host = activity.supportFragmentManager.findFragmentById(R.id.navHostFragment)!!
        // Looks through the nav host's fragments and their children for any LooperFragment with a
        // view, so a leftover from the first visit would be counted too.
        val loopers = (host.childFragmentManager.fragments + host.childFragmentManager.fragments
            .flatMap { it.childFragmentManager.fragments }).filter { it is LooperFragment && it.view != null }
        assertEquals(listOf(looper()), loopers)
    }

    @Test
    fun metronomeTicksAndBlinksAtTheSavedBpmWithAnAccentEveryFourth() {
        launch("METRONOME" to true, "METRONOME_SOUND" to true, "BPM" to 120f)
        val indicator = looperView<View>(R.id.timer_indicator)
        // At 120 BPM a beat falls every 500 ms, and the indicator is visible at each one.
        val durations = (1..4).map {
            idle(500)
            assertEquals(View.VISIBLE, indicator.visibility)
            rawPlayer().durationMs
        }
        // The fourth beat plays an 80 ms clip instead of the 50 ms one.
        assertEquals(listOf(50.0, 50.0, 50.0, 80.0), durations)
        idle(250)
        // 250 ms after a beat the indicator is hidden again.
        assertEquals(View.INVISIBLE, indicator.visibility)
    }

    @Test
    fun aRebuiltLooperViewGetsItsOwnSlots() {
        launch()
        val old = looper().viewList.toList()
        menu().childFragmentManager.beginTransaction().detach(looper()).commitNow()
        menu().childFragmentManager.beginTransaction().attach(looper()).commitNow()
        idle(500)
        assertEquals(6, looper().viewList.size)
        // Six slots again, each a child of the new root view and none of them one of the old slot
        // views.
        assertTrue(looper().viewList.all { it.parent === looper().requireView() && it !in old })
    }

    @Test
    fun aMetronomeTurnedOffStaysSilentWhenItsBpmChanges() {
        launch("METRONOME" to true, "BPM" to 120f)
        // Both prefs change after launch, so the looper has to react to the change itself.
        prefs.edit().putBoolean("METRONOME", false).commit()
        prefs.edit().putFloat("BPM", 60f).commit()
        val indicator = looperView<View>(R.id.timer_indicator)
        // 20 checks over 2 s, two beats at the new 60 BPM, with no blink seen.
        val ticks = (1..20).count { idle(100); indicator.visibility == View.VISIBLE }
        assertEquals(0, ticks)
    }

    /**
     * Boolean, Int and Float values are written under their keys; values of any other type are
     * ignored.
     */
    private fun launch(vararg settings: Pair<String, Any>, micGranted: Boolean = true) {
        val edit = prefs.edit().putBoolean("TUTORIAL", false)
        settings.forEach { (key, value) ->
            when (value) {
                is Boolean -> edit.putBoolean(key, value)
                is Int -> edit.putInt(key, value)
                is Float -> edit.putFloat(key, value)
            }
        }
        // commit is synchronous, so the activity built below reads these values.
        edit.commit()
        if (micGranted) shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO)
        Host.start()
        controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        idle(100)
        // Drains the start-up paywall, so later offers() calls see only paywalls the test itself
        // caused.
        offers()
    }

    /** Records slot [index] (after its countdown, if one runs) for [ms] and waits for the merge. */
    private fun recordSlot(index: Int, ms: Long, countdown: Long = -1) {
        // A negative countdown means no countdown is running, so a click starts the slot;
        // otherwise the countdown began earlier and only needs to run out.
        if (countdown < 0) slot(index).findViewById<View>(R.id.loop).performClick() else idle(countdown)
        idle(ms)
        // The record toggle stops the take after ms of recording.
        slot(index).findViewById<ToggleButton>(R.id.loop_record).performClick()
        waitUntil { !looper().viewModel.getLoopsIsEmpty() }
    }

    private fun menu(): MainMenuFragment =
        activity.supportFragmentManager.findFragmentById(R.id.navHostFragment)!!
            .childFragmentManager.fragments.first() as MainMenuFragment

    private fun looper() = menu().childFragmentManager.findFragmentById(R.id.loops_container) as LooperFragment
    private fun <T : View> menuView(id: Int): T = menu().requireView().findViewById(id)
    private fun <T : View> looperView(id: Int): T = looper().requireView().findViewById(id)
    /**
     * viewList holds the slot views in the order they are placed around the circle.
     */
    private fun slot(index: Int): View = looper().viewList[index]
    private fun angles() = looper().viewList.map { (it.layoutParams as ConstraintLayout.LayoutParams).circleAngle }
    private fun audio() = looper().viewModel.audio
    private fun rawPlayer() = field<MADPlayer>(audio(), "rawPlayer")
    /**
     * A repository built from StorageModule's providers over the app's Realm and prefs, used to
     * seed the track list before launch and to read back loops and takes.
     */
    private fun storage(): StorageRepository = StorageModule().run {
        providesStorageRepository(
            provideStorage(provideRealm(app)), provideRecordMapper(), provideLoopMapper(),
            provideAudioMapper(), SharedPrefModule().providesSharedPreferences(app)
        )
    }

    /** The "type" of each paywall started since the last call. */
    private fun offers(): List<String> = generateSequence { shadowOf(activity).nextStartedActivity }
        .mapNotNull { it.getStringExtra("type") }.toList()

    @Suppress("UNCHECKED_CAST")
    private fun <T> field(owner: Any, name: String): T =
        owner.javaClass.getDeclaredField(name).apply { isAccessible = true }.get(owner) as T

    /** A finger's drag across the window, from and to fractions of [view]'s size, in 100 ms. */
    private fun drag(view: View, fromX: Float, fromY: Float, toX: Float, toY: Float) {
        // The view's offset in the window, added to the fractions below so the touch is placed in
        // window coordinates.
        val at = IntArray(2).also { view.getLocationInWindow(it) }
        val root = activity.window.decorView
        val start = SystemClock.uptimeMillis()
        (0..10).forEach { step ->
            val action = when (step) { 0 -> MotionEvent.ACTION_DOWN; 10 -> MotionEvent.ACTION_UP; else -> MotionEvent.ACTION_MOVE }
            // Linear steps between the two points: for 0.1 to 0.9, step 5 gives 0.1 + 0.8 × 5 / 10
            // = 0.5 of the width.
            val x = at[0] + view.width * (fromX + (toX - fromX) * step / 10)
            val y = at[1] + view.height * (fromY + (toY - fromY) * step / 10)
            // Sent to the decor view, so normal hit testing picks the receiver and a cover or lock
            // on top takes the touch.
            root.dispatchTouchEvent(MotionEvent.obtain(start, start + step * 10L, action, x, y, 0))
        }
    }

    /** Moves the clock in 10 ms steps (one idleFor runs a repeating poll behind a frame only once). */
    private fun idle(ms: Long) {
        val main = shadowOf(Looper.getMainLooper())
        // Runs whatever is already due before the clock moves; ms / 10 steps follow, so idle(1000)
        // is 100 steps.
        main.idle()
        repeat((ms / 10).toInt()) { main.idleFor(Duration.ofMillis(10)) }
    }

    /**
     * FFmpeg runs in a real process: bounded real waits, each with a frame's time (20 ms) so that
     * the callbacks it posts to the main thread are not held behind a pending layout.
     */
    private fun waitUntil(done: () -> Boolean) {
        // A real-time limit of 60 s; the loop also ends once done() holds.
        val deadline = System.currentTimeMillis() + 60_000
        while (!done() && System.currentTimeMillis() < deadline) {
            idle(20)
            Thread.sleep(20)
        }
        // Fails the test if done() is still false at the limit.
        assertTrue(done())
    }
}
