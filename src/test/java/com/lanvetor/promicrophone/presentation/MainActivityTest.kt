/*
 * Robolectric tests of MainActivity, started as Android would start it and then used the way a
 * person would. launch optionally marks the tutorial as done in the "SHARED_PREF" preferences,
 * then runs Host.start, sets up the activity and idles 100 ms. Helpers switch bottom tabs and read
 * the nav host's current fragment, check a view's own visibility, and find the newest fragment in
 * the full-screen container, which is the overlay. Premium status is a shared value on
 * BridgeStore.client; it is set per test and reset after each one. The tests cover the start
 * paywall, the tutorial and its permission answers, the toolbar tools per tab, back navigation
 * through the overlays and the premium button.
 */
package com.lanvetor.promicrophone.presentation

import android.Manifest
import android.content.Context
import android.view.View
import android.widget.RadioGroup
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.ixtenia.bridgeanalytics.BridgeAnalytics
import com.ixtenia.bridgestore.BridgeStore
import com.lanvetor.promicrophone.Host
import com.lanvetor.promicrophone.R
import com.lanvetor.promicrophone.data.preferences.SharedPref
import com.lanvetor.promicrophone.presentation.main_menu.MainMenuFragment
import com.lanvetor.promicrophone.presentation.offer.OfferActivity
import com.lanvetor.promicrophone.presentation.records.RecordsFragment
import com.lanvetor.promicrophone.presentation.recording.RecordingFragment
import com.lanvetor.promicrophone.presentation.settings.SettingsFragment
import com.lanvetor.promicrophone.presentation.tutorial.TutorialFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast
import java.util.concurrent.TimeUnit

/** The start as Android does it (App from the manifest, then MainActivity), driven as a user would. */
@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
    private val app = RuntimeEnvironment.getApplication()

    @After
    fun notPremium() {
        // Premium is shared state, so a test that sets it to true would otherwise leak it into the
        // next test.
        BridgeStore.client.premium.value = false
    }

    private fun launch(tutorialDone: Boolean = true): MainActivity {
        // The flag has to be written before the activity is built, so that the start sees it and
        // adds no tutorial overlay.
        if (tutorialDone) SharedPref(app.getSharedPreferences("SHARED_PREF", Context.MODE_PRIVATE)).disableStartTutorial()
        Host.start()
        // Idling after setup runs the work the start posts to the main looper.
        return Robolectric.buildActivity(MainActivity::class.java).setup().get().also { idle() }
    }

    private fun idle() = ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)

    private fun MainActivity.tab(id: Int): Fragment? {
        // Setting selectedItemId goes through the same navigation as a tap on the tab.
        findViewById<BottomNavigationView>(R.id.bottomNavigationView).selectedItemId = id
        idle()
        val host = supportFragmentManager.findFragmentById(R.id.navHostFragment) as NavHostFragment
        // The primary navigation fragment is the fragment of the current destination.
        return host.childFragmentManager.primaryNavigationFragment
    }

    /**
     * Only the view's own visibility is checked, not that of its parents.
     */
    private fun MainActivity.shown(id: Int) = findViewById<View>(id).visibility == View.VISIBLE

    /**
     * Overlays stack in one container, so the last one there is the top overlay; the result is
     * null when there is none.
     */
    private fun MainActivity.overlay() = supportFragmentManager.fragments.lastOrNull { it.id == R.id.full_screen_fragment_view }

    @Test
    fun startShowsLoopTabWithToolbarAndOffersPaywallToNonPremium() {
        val activity = launch()

        val host = activity.supportFragmentManager.findFragmentById(R.id.navHostFragment) as NavHostFragment
        assertEquals(R.id.main_fragment, host.navController.currentDestination?.id)
        assertTrue(host.childFragmentManager.primaryNavigationFragment is MainMenuFragment)
        listOf(R.id.settings_button, R.id.premium_button, R.id.eq_button, R.id.auto_tune_button, R.id.metronome_button)
            .forEach { assertTrue(activity.shown(it)) }
        // A non-premium start opens OfferActivity with the type "start".
        val offer = shadowOf(activity).nextStartedActivity
        assertEquals(OfferActivity::class.java.name, offer.component?.className)
        assertEquals("start", offer.getStringExtra(OfferActivity.TYPE_KEY))
        // The tutorial was marked done, so nothing is stacked over the tabs.
        assertNull(activity.overlay())
    }

    @Test
    fun premiumUserGetsNoPaywallAndNoPremiumButtons() {
        BridgeStore.client.premium.value = true
        val activity = launch()

        // Null means the start opened no other activity.
        assertNull(shadowOf(activity).nextStartedActivity)
        assertFalse(activity.shown(R.id.premium_button))
        assertFalse(activity.shown(R.id.premium))
    }

    /**
     * The order matters: the request is compared to this list, and the grant results line up with
     * it by index.
     */
    private val perms = arrayOf(Manifest.permission.READ_MEDIA_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.RECORD_AUDIO)

    /** Taps [id] on the tutorial and answers the permission request it makes with [grants]. */
    private fun MainActivity.leaveTutorial(id: Int, grants: IntArray) {
        (overlay() as TutorialFragment).requireView().findViewById<View>(id).performClick()
        // Robolectric shows no dialog; the request is read back and answered directly.
        val asked = shadowOf(this).lastRequestedPermission
        assertEquals(perms.toList(), asked.requestedPermissions.toList())
        // In the grant arrays, 0 is PERMISSION_GRANTED and -1 is PERMISSION_DENIED.
        onRequestPermissionsResult(asked.requestCode, perms, grants)
        idle()
    }

    @Test
    fun firstStartShowsTutorialAndLeavingItClearsTheFlag() {
        val activity = launch(tutorialDone = false)

        // as on Android 13 and later, storage writing is refused and not needed
        activity.leaveTutorial(R.id.start_button, intArrayOf(0, -1, 0))

        // Once the required permissions are granted, the tutorial overlay is removed.
        assertNull(activity.overlay())
        assertFalse(SharedPref(app.getSharedPreferences("SHARED_PREF", Context.MODE_PRIVATE)).isFirstStartTutorial())
        // The flag persists in preferences, so a second MainActivity starts without the tutorial.
        assertNull(Robolectric.buildActivity(MainActivity::class.java).setup().get().overlay())
    }

    @Test
    fun tutorialStaysWhenAPermissionIsDenied() {
        val activity = launch(tutorialDone = false)

        // This time RECORD_AUDIO is refused.
        activity.leaveTutorial(R.id.close_tutorial, intArrayOf(0, 0, -1))

        // The tutorial stays, a warning toast is shown and the first-start flag is still set.
        assertTrue(activity.overlay() is TutorialFragment)
        assertEquals(activity.getString(R.string.permission_warning), ShadowToast.getTextOfLatestToast())
        assertTrue(SharedPref(app.getSharedPreferences("SHARED_PREF", Context.MODE_PRIVATE)).isFirstStartTutorial())
    }

    @Test
    fun bottomTabsReachTheirDestinationsAndSetToolbarTools() {
        val activity = launch()
        val tools = listOf(R.id.metronome_button, R.id.eq_button, R.id.auto_tune_button)
        fun indicator() = activity.findViewById<RadioGroup>(R.id.radioGroup).checkedRadioButtonId

        assertTrue(activity.tab(R.id.recordingFragment) is RecordingFragment)
        // The recording tab hides the metronome and shows the EQ and auto-tune tools.
        assertEquals(listOf(false, true, true), tools.map { activity.shown(it) })
        assertEquals(R.id.recording_active, indicator())
        assertTrue(activity.tab(R.id.recordsFragment) is RecordsFragment)
        // The records tab hides all three tools.
        assertEquals(listOf(false, false, false), tools.map { activity.shown(it) })
        assertEquals(R.id.records_active, indicator())
        assertTrue(activity.tab(R.id.lopperFragment) is MainMenuFragment)
        // The loop tab shows all three tools, and the radio indicator follows every tab.
        assertEquals(listOf(true, true, true), tools.map { activity.shown(it) })
        assertEquals(R.id.loop_active, indicator())

        // back from a tab returns to the loop tab, whose saved view state is restored
        activity.tab(R.id.recordingFragment)
        // Back from the recording tab returns to the loop tab instead of closing the activity.
        activity.onBackPressed()
        idle()
        val host = activity.supportFragmentManager.findFragmentById(R.id.navHostFragment) as NavHostFragment
        assertTrue(host.childFragmentManager.primaryNavigationFragment is MainMenuFragment)
    }

    @Test
    fun backPopsTheTopOverlayAndThenTheLastOne() {
        // The tutorial is left pending, so its overlay sits below the settings one.
        val activity = launch(tutorialDone = false)
        activity.findViewById<View>(R.id.settings_button).performClick()
        idle()
        // The settings button opens its overlay on top of the tutorial.
        assertTrue(activity.overlay() is SettingsFragment)

        activity.onBackPressed()
        idle()
        // The first back removes only the top overlay.
        assertTrue(activity.overlay() is TutorialFragment)
        assertFalse(activity.isFinishing)

        activity.onBackPressed()
        idle()
        assertNull(activity.overlay())
        // The last back removes the remaining overlay without finishing the activity.
        assertFalse(activity.isFinishing)
    }

    @Test
    fun premiumButtonLogsItsEventAndOpensInnerPaywall() {
        val activity = launch()
        // Consumes the start paywall's intent, so that the next read returns only the one the
        // button starts.
        shadowOf(activity).nextStartedActivity

        activity.findViewById<View>(R.id.premium_button).performClick()

        // The button logs the event "premium" with no parameters.
        assertEquals("premium" to null, BridgeAnalytics.getInstance().loggedEvents.last())
        // The button opens the paywall with the type "inner", not "start".
        assertEquals("inner", shadowOf(activity).nextStartedActivity.getStringExtra(OfferActivity.TYPE_KEY))
    }
}
