package com.lanvetor.promicrophone.utils

import android.app.Application
import com.ixtenia.bridgeanalytics.BridgeAnalytics
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AnalyticsEventsTest {
    @Test
    fun eventWithParametersReachesTheAnalyticsSdk() {
        logEvent(EVENT_SHOW_OFFER, KEY_OFFER_PLACE, "inner", KEY_SOURCE, "slots")

        assertEquals(
            EVENT_SHOW_OFFER to mapOf(KEY_OFFER_PLACE to "inner", KEY_SOURCE to "slots"),
            BridgeAnalytics.getInstance().loggedEvents.last()
        )
    }
}
