/*
 * Robolectric tests open MainActivity's full-screen overlays from its toolbar: EQ, metronome,
 * settings, rate-us dialog and info. Each test works the overlay's views with clicks and simulated
 * slider drags, then checks saved prefs, engine objects read by reflection, started intents,
 * dialogs and toasts. open() launches the activity on first use, clicks a toolbar button and
 * returns whatever fragment sits in the full-screen container. Every action is followed by idle(),
 * so posted work and animations have run before an assertion looks. setUp must run before any
 * activity is built, and tearDown undoes the premium flag that several tests set.
 */
package com.lanvetor.promicrophone.presentation

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.CompoundButton
import android.widget.ImageView
import android.widget.RatingBar
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager.widget.ViewPager
import com.example.stubs.ShadowMAD3BandEQEffect
import com.example.superpoweredengine.MADPlayer
import com.ixtenia.bridgestore.BridgeStore
import com.lanvetor.promicrophone.Host
import com.lanvetor.promicrophone.R
import com.lanvetor.promicrophone.data.manager.audio.AudioManager
import com.lanvetor.promicrophone.presentation.custom.SliderView
import com.lanvetor.promicrophone.presentation.eq.EqFragment
import com.lanvetor.promicrophone.presentation.eq.EqViewModel
import com.lanvetor.promicrophone.presentation.info.InfoFragment
import com.lanvetor.promicrophone.presentation.lopper.LooperFragment
import com.lanvetor.promicrophone.presentation.lopper.LooperViewModel
import com.lanvetor.promicrophone.presentation.offer.OfferActivity
import com.lanvetor.promicrophone.presentation.settings.SettingsFragment
import com.lanvetor.promicrophone.presentation.tutorial.TutorialFragment
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.time.Duration

/** The EQ, metronome, settings and info overlays as MainActivity opens them from its toolbar. */
@RunWith(RobolectricTestRunner::class)
class OverlaysTest {
    private val app = RuntimeEnvironment.getApplication()
    /**
     * The same preference file the app's settings are read from and written to; tests seed it
     * before launch and assert on it afterwards.
     */
    private val prefs = app.getSharedPreferences("SHARED_PREF", Context.MODE_PRIVATE)
    /**
     * Set by launch(), which open() calls when a test has not launched yet.
     */
    private lateinit var activity: MainActivity

    @Before
    fun setUp() {
        // commit writes synchronously, so the activity built later in the test already reads
        // TUTORIAL as false.
        prefs.edit().putBoolean("TUTORIAL", false).commit()
        Host.start()
    }

    @After
    fun tearDown() {
        // Several tests switch premium on; clearing it after each test lets the next one start
        // unpaid unless it sets the flag itself.
        BridgeStore.client.premium.value = false
    }

    @Test
    fun eqSwitchBandsAndGainReachTheEngineAndAreSavedOnClose() {
        // Without premium, the EQ button opens the paywall instead of the overlay, as
        // eqClickOfAnUnpaidUserOpensThePaywall shows.
        BridgeStore.client.premium.value = true
        val eq = open<EqFragment>(R.id.eq_button)
        // ViewModelProvider on the open fragment returns its existing view model, and reflection
        // then reads the AudioManager held in that model's private "audio" field.
        val audio = ViewModelProvider(eq)[EqViewModel::class.java].field("audio") as AudioManager
        audio.initializeEngine() // as the first playback or recording does

        // EQ switch on, five-band layout chosen, band two dragged to its top and the gain slider
        // to its bottom.
        eq.click(R.id.eq)
        eq.click(R.id.eq_five_band_button)
        val five = eq.requireView().findViewById<View>(R.id.eq_five_band)
        drag(five.findViewById(R.id.two_band), 1f)
        drag(eq.requireView().findViewById(R.id.gain_slider), 0f)

        // Shadow.extract yields the test shadow behind the engine's private eq object, whose
        // recorded enabled flag and gains are read by reflection.
        val effect = Shadow.extract<ShadowMAD3BandEQEffect>(audio.field("eq"))
        assertEquals(true, effect.field("enabled"))
        // A band slider dragged to its maximum sets a gain of 2.
        assertEquals(2f, (effect.field("gains") as FloatArray)[1]) // 1.5 kHz: MID
        // The gain slider at its minimum sets the library player's volume to 0.
        assertEquals(0f, (audio.field("libraryPlayer") as MADPlayer).volume)
        assertEquals(View.VISIBLE, five.visibility)
        assertEquals(View.INVISIBLE, eq.requireView().findViewById<View>(R.id.eq_three_band).visibility)
        // On the loop tab the overlay keeps the metronome button's space (INVISIBLE); on the
        // recording tab it is GONE instead.
        assertEquals(View.INVISIBLE, eq.requireView().findViewById<View>(R.id.metronome_button).visibility)

        // The overlay's own eq_button closes it, and closing is what writes the EQ prefs checked
        // below.
        eq.click(R.id.eq_button)
        assertEquals(null, overlay())
        assertTrue(prefs.getBoolean("EQ", false))
        // Choosing the five-band layout is saved as 1.
        assertEquals(1, prefs.getInt("SELECTED_EQ", 0))
        assertEquals(0f, prefs.getFloat("GAIN", -1f))
        // The five-band gains are saved as JSON keyed by band frequency; band two, dragged to its
        // top, is stored as 2.0.
        assertEquals(2.0, JSONObject(prefs.getString("EQ_FIVE_BAND", "{}")!!).getDouble("oneThousandFiveHundredHz"), 0.0)
    }

    @Test
    fun eqPresetsSurviveClosingAndReopeningWithEqOff() {
        BridgeStore.client.premium.value = true
        var eq = open<EqFragment>(R.id.eq_button)
        eq.click(R.id.eq)
        val three = eq.requireView().findViewById<View>(R.id.eq_three_band)
        // Band one goes to its top (2) and band three to its bottom (0); band two is left alone.
        drag(three.findViewById(R.id.one_band), 1f)
        drag(three.findViewById(R.id.three_band), 0f)
        // Turning EQ off saves the current bands before showing flat ones.
        eq.click(R.id.eq) // off: saves the bands
        eq.click(R.id.eq_button)

        eq = open(R.id.eq_button) // opens with EQ off, showing flat bands
        eq.click(R.id.eq)

        val bands = eq.requireView().findViewById<View>(R.id.eq_three_band)
        // The restored bands are 2, 1 and 0: the two dragged ends plus the untouched middle band
        // at 1.
        assertEquals(listOf(2f, 1f, 0f), listOf(R.id.one_band, R.id.two_band, R.id.three_band).map {
            bands.findViewById<SliderView>(it).value
        })
    }

    @Test
    fun onTheRecordingTabTheEqOverlayLeavesNoMetronomeSlot() {
        BridgeStore.client.premium.value = true
        launch()
        // Clicking the bottom-navigation item switches MainActivity to the recording tab before
        // the overlay is opened.
        activity.findViewById<View>(R.id.recordingFragment).performClick()
        idle()

        val eq = open<EqFragment>(R.id.eq_button)

        assertEquals(View.GONE, eq.requireView().findViewById<View>(R.id.metronome_button).visibility)
    }

    @Test
    fun eqClickOfAnUnpaidUserOpensThePaywall() {
        launch()

        toolbar(R.id.eq_button).performClick()
        idle()

        // nextStartedActivity hands back the oldest intent not yet taken; launch() already drained
        // the start-up paywall, so this one comes from the click.
        val offer = shadowOf(activity).nextStartedActivity
        assertEquals(OfferActivity::class.java.name, offer.component!!.className)
        assertEquals("inner", offer.getStringExtra("type"))
        assertEquals(null, overlay())
    }

    @Test
    fun metronomeSettingsAreSavedAndReachTheLooperAndTheToolbarIcon() {
        // The metronome overlay is only used through its views, so the plain Fragment type is
        // enough.
        val metronome = open<Fragment>(R.id.metronome_button)
        metronome.click(R.id.metronome)
        metronome.click(R.id.sound)
        drag(metronome.requireView().findViewById(R.id.bpm_slider), 1f)

        // With the metronome switched on, the toolbar button shows the active icon.
        assertEquals(R.drawable.ic_metronome_active, drawableId(toolbar(R.id.metronome_button)))
        // The BPM slider at its maximum reads 240.
        assertEquals("240", metronome.requireView().findViewById<TextView>(R.id.bpm_value).text)
        metronome.click(R.id.metronome_button)
        assertEquals(240f, prefs.getFloat("BPM", 0f))
        // The LooperFragment may sit inside another fragment, so looper() searches the child
        // fragment managers recursively.
        val looper = ViewModelProvider(looper(activity.supportFragmentManager)!!)[LooperViewModel::class.java]
        // Closing the overlay passes metronome, sound and tempo to the looper's view model, whose
        // bpm holds 250 for the 240 set here.
        assertEquals(listOf(true, true, 250L), listOf(looper.isMetronome.value, looper.isSound.value, looper.bpm.value))

        // Opening the overlay again and switching the metronome off puts the plain icon back on
        // the toolbar.
        open<Fragment>(R.id.metronome_button).click(R.id.metronome)
        assertEquals(R.drawable.ic_metronome, drawableId(toolbar(R.id.metronome_button)))
    }

    @Test
    fun metronomeSoundAndBpmSurviveItsViewBeingRebuilt() {
        val metronome = open<Fragment>(R.id.metronome_button)
        metronome.click(R.id.sound)
        drag(metronome.requireView().findViewById(R.id.bpm_slider), 1f)
        // The view is rebuilt while the fragment and its view model stay, as on a rotation.
        activity.supportFragmentManager.beginTransaction().detach(metronome).commitNow()
        activity.supportFragmentManager.beginTransaction().attach(metronome).commitNow()
        idle()

        // After the new view is built, the sound switch is still on and the pref is already saved
        // before the overlay closes.
        assertEquals(true, metronome.requireView().findViewById<CompoundButton>(R.id.sound).isChecked)
        assertEquals(true, prefs.getBoolean("METRONOME_SOUND", false))
        metronome.click(R.id.metronome_button)
        // The tempo is written only when the overlay closes, and the rebuild keeps the 240 set
        // before it.
        assertEquals(240f, prefs.getFloat("BPM", 0f))
    }

    @Test
    fun settingsSlidersAndSwitchesAreSavedAndOutputSetsTheMusicVolume() {
        val settings = open<Fragment>(R.id.settings_button)
        // Output at its maximum saves 15 and sets the STREAM_MUSIC volume to 15; input at its
        // minimum saves 0.
        drag(settings.requireView().findViewById(R.id.output_slider), 1f)
        drag(settings.requireView().findViewById(R.id.input_slider), 0f)
        settings.click(R.id.timer)
        settings.click(R.id.sound)
        // The headphones switch is saved under the DUBBING key.
        settings.click(R.id.headphones)

        val volume = (app.getSystemService(Context.AUDIO_SERVICE) as android.media.AudioManager)
            .getStreamVolume(android.media.AudioManager.STREAM_MUSIC)
        assertEquals(listOf(15f, 15f), listOf(prefs.getFloat("AUDIO_OUTPUT", -1f), volume.toFloat()))
        assertEquals(0f, prefs.getFloat("AUDIO_INPUT", -1f))
        assertEquals(listOf(true, true, true), listOf("TIMER", "SOUND", "DUBBING").map { prefs.getBoolean(it, false) })
    }

    @Test
    fun settingsTutorialAndPrivacyPolicyOpenTheirPages() {
        open<Fragment>(R.id.settings_button).click(R.id.privacy_policy_button)
        // The privacy policy opens as a VIEW intent while the settings overlay stays open.
        assertEquals(Intent.ACTION_VIEW, shadowOf(activity).nextStartedActivity.action)

        // Tutorial replaces settings in the full-screen container rather than stacking on it.
        overlay()!!.click(R.id.tutorial)

        assertTrue(overlay() is TutorialFragment)
        assertTrue(activity.supportFragmentManager.fragments.none { it is SettingsFragment })
    }

    @Test
    fun rateUsOpensTheStoreForFourOrFiveStarsAndThanksForFewer() {
        val settings = open<Fragment>(R.id.settings_button)
        settings.click(R.id.rate_us_button)
        // "Later" dismisses the rating dialog with no intent started.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.later_button).performClick()
        assertEquals(false, ShadowDialog.getLatestDialog().isShowing)

        settings.click(R.id.rate_us_button)
        // Four stars sends the user to the store page through a VIEW intent on its web link.
        rate(4f)
        val store = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, store.action)
        assertTrue(store.dataString!!.startsWith("https://play.google.com/store/apps/details?id="))

        settings.click(R.id.rate_us_button)
        // With three stars no activity starts; a thank-you toast shows and the dialog closes.
        rate(3f)
        assertEquals(null, shadowOf(activity).nextStartedActivity)
        assertEquals(app.getString(R.string.rate_us_message), ShadowToast.getTextOfLatestToast())
        assertEquals(false, ShadowDialog.getLatestDialog().isShowing)
    }

    @Test
    fun rateUsWithNoAppForTheStoreLinkOffersItInTheChooser() {
        val settings = open<Fragment>(R.id.settings_button)
        val chooser = ComponentName("android", "com.android.internal.app.ChooserActivity")
        // Only a system chooser activity is registered, with a filter that matches ACTION_CHOOSER.
        shadowOf(app.packageManager).addActivityIfNotPresent(chooser)
        shadowOf(app.packageManager).addIntentFilterForActivity(chooser,
            IntentFilter(Intent.ACTION_CHOOSER).apply { addCategory(Intent.CATEGORY_DEFAULT) })
        // With checkActivities on, starting an intent that nothing resolves throws, as on a
        // device. The store link finds no app here, and the activity actually started is a chooser
        // wrapping that link.
        shadowOf(app).checkActivities(true)

        settings.click(R.id.rate_us_button)
        rate(5f)
        // Switched back off before the assertions, so nothing after this point is checked for
        // resolving activities.
        shadowOf(app).checkActivities(false)

        val started = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, started.action)
        @Suppress("DEPRECATION")
        val link = started.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertTrue(link.dataString!!.startsWith("https://play.google.com/store/apps/details?id="))
        assertEquals(false, ShadowDialog.getLatestDialog().isShowing)
    }

    @Test
    fun infoShowsTheSelectedMicrophonesTextAndGraph() {
        launch()
        // Microphone page 1 is selected before the info button is clicked.
        activity.findViewById<ViewPager>(R.id.microphone_view_pager).currentItem = 1
        activity.findViewById<View>(R.id.info_button).performClick()
        idle()

        val info = overlay() as InfoFragment
        // Page 1 shows entry 1 of mic_info_list and the m_2_info graph.
        assertEquals(app.resources.getStringArray(R.array.mic_info_list)[1],
            info.requireView().findViewById<TextView>(R.id.microphone_description).text)
        assertEquals(R.drawable.m_2_info, drawableId(info.requireView().findViewById(R.id.microphone_graph)))
    }

    private fun launch() {
        // setup() takes the activity through create, start and resume, so its views exist and are
        // laid out once idle() has run.
        activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        idle()
        shadowOf(activity).clearNextStartedActivities() // the paywall of an unpaid start
    }

    /** Half a second of frames: the clock moves at the display's pace, so layout and animations run. */
    private fun idle() = repeat(30) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16)) }

    /**
     * The lookup is scoped to the toolbar because overlays carry views with the same ids, such as
     * eq_button and metronome_button in the EQ overlay.
     */
    private fun toolbar(id: Int): View = activity.findViewById<View>(R.id.toolbar).findViewById(id)

    /**
     * Only an added fragment counts, so a closed overlay reads as null.
     */
    private fun overlay(): Fragment? =
        activity.supportFragmentManager.findFragmentById(R.id.full_screen_fragment_view)?.takeIf { it.isAdded }

    @Suppress("UNCHECKED_CAST")
    private fun <T : Fragment> open(toolbarButton: Int): T {
        // Lets a test open an overlay as its first step without calling launch() itself.
        if (!::activity.isInitialized) launch()
        toolbar(toolbarButton).performClick()
        idle()
        // The cast is unchecked; a wrong T only fails where the caller uses the result.
        return overlay() as T
    }

    private fun Fragment.click(id: Int) {
        requireView().findViewById<View>(id).performClick()
        idle()
    }

    /** Drags the slider's thumb to an end (1: max, 0: min) or a point in between. */
    private fun drag(slider: SliderView, to: Float) {
        // The orientation comes from the shape: a vertical slider's top is its maximum, so to = 1
        // gives y = 0, while a 300×100 horizontal one with to = 1 gets x = 300 and y = 50.
        val vertical = slider.height > slider.width
        val x = if (vertical) slider.width / 2f else slider.width * to
        val y = if (vertical) slider.height * (1 - to) else slider.height / 2f
        val t = SystemClock.uptimeMillis()
        for ((dt, action) in listOf(0 to MotionEvent.ACTION_DOWN, 10 to MotionEvent.ACTION_MOVE, 20 to MotionEvent.ACTION_UP)) {
            // DOWN lands on the centre and MOVE and UP on the target, so the slider sees a drag
            // rather than a tap.
            val ex = if (action == MotionEvent.ACTION_DOWN) slider.width / 2f else x
            val ey = if (action == MotionEvent.ACTION_DOWN) slider.height / 2f else y
            // The events go straight to the slider in its own coordinates, so nothing on top of it
            // can take them.
            slider.dispatchTouchEvent(MotionEvent.obtain(t, t + dt, action, ex, ey, 0))
        }
        idle()
    }

    private fun rate(stars: Float) {
        val dialog = ShadowDialog.getLatestDialog()
        // The rating is set on the bar directly, then the rate button submits it.
        dialog.findViewById<RatingBar>(R.id.ratingbar).rating = stars
        dialog.findViewById<View>(R.id.rate_button).performClick()
        idle()
    }

    /**
     * Robolectric's drawable shadow records the resource id the drawable was loaded from.
     */
    private fun drawableId(view: View): Int = shadowOf((view as ImageView).drawable).createdFromResId

    /**
     * Depth-first through each fragment's child manager until a LooperFragment turns up; null if
     * there is none.
     */
    private fun looper(fm: FragmentManager): Fragment? =
        fm.fragments.firstNotNullOfOrNull { it as? LooperFragment ?: looper(it.childFragmentManager) }

    /**
     * getDeclaredField looks only at the runtime class itself, so a field declared in a superclass
     * would throw NoSuchFieldException.
     */
    private fun Any.field(name: String): Any? =
        javaClass.getDeclaredField(name).apply { isAccessible = true }.get(this)
}
