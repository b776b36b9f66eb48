/*
 * Describes, as plain data, the conditions a rate-us prompt can depend on: session time, a counted
 * action, a delay after a number of shows, or a route not showing.
 */
package com.lanvetor.core_rateus

import androidx.navigation.NavController
import java.time.Duration

sealed interface RateUsRule {
    data class WhenSessionTime(
        val time: Duration,
        val delayIfRuleScreenShowing: Duration? = null
    ) : RateUsRule

    data class WhenAction(
        val actionId: String,
        val onCount: Int,
        val resetAfter: Boolean = true
    ) : RateUsRule

    data class DelayAfterShowing(
        val onNumberOfShows: Int,
        val delay: Duration,
        val delayId: String,
    ): RateUsRule

    /**
     * Equality and copies of this rule involve the NavController object itself.
     */
    data class WhenScreenNotShowing(val navController: NavController, val route: String): RateUsRule

}
