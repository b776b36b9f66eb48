/*
 * Opens OfferActivity from a plain caller activity through openOffer, finds nodes in its Compose
 * semantics and checks purchases, dialogs, started intents and whether it finishes. Setup points
 * the window recomposer at the main dispatcher with the Android UI frame clock, so Compose work
 * moves with Robolectric's looper clock, which `frames` advances in 16 ms steps. Setup also clears
 * recorded purchases and reports a Wi-Fi network. Teardown destroys every activity the test built,
 * flushes pending frames, resets premium and restores the default recomposer factory.
 */
package com.lanvetor.promicrophone.presentation.offer

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.MonotonicFrameClock
import androidx.compose.ui.InternalComposeUiApi
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.platform.AndroidUiDispatcher
import androidx.compose.ui.platform.WindowRecomposerFactory
import androidx.compose.ui.platform.WindowRecomposerPolicy
import androidx.compose.ui.platform.createLifecycleAwareWindowRecomposer
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import com.ixtenia.bridgestore.BridgeStore
import com.lanvetor.promicrophone.Host
import com.lanvetor.promicrophone.Screen
import java.time.Duration
import kotlinx.coroutines.Dispatchers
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
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowNetworkCapabilities

/** The paywall as OfferActivity.openOffer starts it, driven through its Compose semantics. */
@OptIn(InternalComposeUiApi::class)
@RunWith(RobolectricTestRunner::class)
class OfferActivityTest {
    private val app = RuntimeEnvironment.getApplication()
    private val store = BridgeStore.client
    private lateinit var activity: OfferActivity
    /**
     * Both the caller and the paywall of each open are added here, so tearDown destroys them all.
     */
    private val opened = mutableListOf<ActivityController<*>>()

    @Before
    fun setUp() {
        Host.start()
        // Compose effects (delay) run on the main looper, so they follow Robolectric's clock.
        WindowRecomposerPolicy.setFactory { view ->
            view.createLifecycleAwareWindowRecomposer(Dispatchers.Main + AndroidUiDispatcher.CurrentThread[MonotonicFrameClock]!!)
        }
        // purchases records each plan bought; clearing it means each test's assertion sees only
        // its own buys.
        store.purchases.clear()
        online(true)
    }

    @After
    fun tearDown() {
        // Destroyed, so that no Compose frame is left pending on the looper for the next test.
        opened.forEach { it.pause().stop().destroy() }
        frames(16)
        store.premium.value = false
        WindowRecomposerPolicy.setFactory(WindowRecomposerFactory.LifecycleAware)
    }

    private fun open(type: String, isAutoTune: Boolean = false) {
        // The caller exists only to start the paywall; the intent openOffer starts is read back
        // from its shadow and used to build OfferActivity.
        val caller = Robolectric.buildActivity(Activity::class.java).setup().also { opened += it }.get()
        OfferActivity.openOffer(caller, type, isAutoTune)
        val intent = shadowOf(caller).nextStartedActivity
        activity = Robolectric.buildActivity(OfferActivity::class.java, intent).setup().also { opened += it }.get()
        // 300 ms of frames lets the first composition and its entry effects run.
        frames(300)
    }

    /**
     * Runs ms / 16 frames, rounded down: frames(50) is three frames, 48 ms.
     */
    private fun frames(ms: Long) = repeat((ms / 16).toInt()) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16))
    }

    private fun texts() = Screen.texts(activity.window.decorView)

    private fun online(on: Boolean) {
        val cm = app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // A capability set without a transport reads as offline, and Wi-Fi transport as online;
        // either way it is attached to the active network.
        val caps = ShadowNetworkCapabilities.newInstance()
        if (on) shadowOf(caps).addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
        shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, caps)
    }

    /** Taps the clickable node that holds [label] (a text or a content description). */
    private fun click(label: String) {
        // Depth-first search for the first node with a Text part equal to label, or a content
        // description that includes label as a whole entry.
        fun find(n: SemanticsNode): SemanticsNode? =
            n.takeIf {
                it.config.getOrNull(SemanticsProperties.Text)?.any { t -> t.text == label } == true ||
                    it.config.getOrNull(SemanticsProperties.ContentDescription)?.contains(label) == true
            } ?: n.children.firstNotNullOfOrNull { find(it) }
        // Collects every view in the tree that is a Compose root, parents before children.
        fun roots(v: View): List<RootForTest> =
            (if (v is RootForTest) listOf(v) else emptyList()) +
                (if (v is ViewGroup) (0 until v.childCount).flatMap { roots(v.getChildAt(it)) } else emptyList())
        var node = roots(activity.window.decorView).firstNotNullOf { find(it.semanticsOwner.unmergedRootSemanticsNode) }
        // Climbs to the nearest ancestor that has OnClick; the !! fails at the root if there is
        // none.
        while (node.config.getOrNull(SemanticsActions.OnClick) == null) node = node.parent!!
        node.config[SemanticsActions.OnClick].action!!()
        frames(500)
    }

    @Test
    fun threePlansShowLabelsPricesAndTrialBadge() {
        open(OfferActivity.START_TYPE)

        // Eight texts from "1 MONTH" on: the week plan has no trial badge, so it adds only its
        // label and price.
        val plans = texts().dropWhile { it != "1 MONTH" }.take(8)
        assertEquals(listOf("1 MONTH", "$4.99", "3 days for free", "3 MONTHS", "$9.99", "3 days for free", "1 WEEK", "$2.99"), plans)
    }

    @Test
    fun buyButtonBuysTheSelectedPlanAndTappingAPlanSelectsAndBuysIt() {
        open(OfferActivity.START_TYPE)

        click("START TRIAL")
        click("1 WEEK")
        click("START TRIAL")

        // START TRIAL first buys the preselected three-month plan; tapping 1 WEEK selects it and
        // buys it at once, so the next START TRIAL buys 1wk again.
        assertEquals(listOf("3mth", "1wk", "1wk"), store.purchases)
    }

    @Test
    fun offlineBuyShowsTheNoConnectionDialogAndBuysNothing() {
        open(OfferActivity.START_TYPE)
        // The connection is dropped after opening, so the check happens when the user buys.
        online(false)

        click("START TRIAL")

        val dialog = ShadowDialog.getLatestDialog() as androidx.appcompat.app.AlertDialog
        assertTrue(dialog.isShowing)
        assertTrue(Screen.texts(dialog.window!!.decorView).contains("Check your internet connection and try again."))
        assertTrue(store.purchases.isEmpty())
    }

    @Test
    fun termsBlockTogglesAndItsLinksOpenTermsAndPrivacy() {
        open(OfferActivity.START_TYPE)
        // Collapsed, the terms block shows no links.
        assertFalse(texts().contains("Privacy policy"))

        click("Terms and conditions")
        assertTrue(texts().contains("3 months subscription・3 days free trial, then・$9.99. Renews automatically, cancel anytime."))
        click("Privacy policy")
        assertEquals(OfferActivity.PRIVACY_URL, shadowOf(activity).nextStartedActivity.dataString)
        click("Terms of use")
        val tos = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, tos.action)
        assertEquals("https://offer-app.example/tos", tos.dataString)

        click("Terms and conditions")
        assertFalse(texts().contains("Privacy policy"))
    }

    @Test
    fun declineClosesAndBackIsSwallowed() {
        open(OfferActivity.START_TYPE)

        activity.onBackPressedDispatcher.onBackPressed()
        // Back is consumed without finishing.
        assertFalse(activity.isFinishing)

        click("No, thanks")
        assertTrue(activity.isFinishing)
    }

    @Test
    fun becomingPremiumWhileOpenClosesThePaywall() {
        open(OfferActivity.START_TYPE)
        assertFalse(activity.isFinishing)

        store.premium.value = true
        // 50 ms of frames is enough for the premium change to be observed and the paywall to
        // finish.
        frames(50)

        assertTrue(activity.isFinishing)
    }

    @Test
    fun placeIsAutotuneOrCleared() {
        open(OfferActivity.START_TYPE, isAutoTune = true)
        // Both opens happen in one test, so the second shows that an open without auto-tune clears
        // the place set by the first.
        assertEquals("autotune", BridgeStore.iapPlace)

        open(OfferActivity.START_TYPE)
        assertNull(BridgeStore.iapPlace)
    }

    @Test
    fun innerShowsTheMonthlyOfferAndClosesAfterItsThreeSecondTimer() {
        open(OfferActivity.INNER_TYPE)
        assertTrue(texts().containsAll(listOf("GO TO THE NEXT LEVEL", "3 days free, then $4.99 per month")))
        // The inner type shows only the monthly offer, without the plan list.
        assertFalse(texts().contains("3 MONTHS"))

        click("START FREE TRIAL")
        assertEquals(listOf("1mth"), store.purchases)

        frames(1500)
        // 1500 ms into the timer the countdown reads 1; after another 1000 ms the close control,
        // found by its label, finishes the activity.
        assertEquals("1", texts().last()) // the countdown, before the close button
        frames(1000)
        click("close")
        assertTrue(activity.isFinishing)
    }
}
