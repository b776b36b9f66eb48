/*
 * Decides when to launch the Google Play in-app review flow from a list of RateUsRule values,
 * keeping its counters in the private "rate_us" preferences. Construction requests a ReviewInfo up
 * front, logs the state of any delay work and, for session-time rules, tracks foreground time and
 * schedules coroutines that wait out the remaining time. onAction and tryShow both pass the screen
 * and delay checks before showRateUs. When the flow completes, the show counter grows and
 * runDelays sets the is_delayed flag and enqueues a DelayWorker job.
 */
package com.lanvetor.core_rateus

import android.content.Context
import android.util.Log
import androidx.activity.ComponentActivity
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import com.google.android.play.core.review.ReviewInfo
import com.google.android.play.core.review.ReviewManagerFactory
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.guava.await
import kotlinx.coroutines.launch

class RateUsManager(
    private val activity: ComponentActivity,
    private val rules: List<RateUsRule>
) {
    companion object {
        const val PREFS_NAME = "rate_us" // name of the preferences file
    }


    private val prefs = activity.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
    /**
     * Total foreground milliseconds, kept across launches so session rules can resume where they
     * left off.
     */
    var sessionTime: Long
        get() {
            val value = prefs.getLong("session_time", 0)
            Log.d("RateUs", "current session time: $value")
            return value
        }
        internal set(value) {
            prefs.edit().putLong("session_time", value).apply()
            Log.d("RateUs", "updated session_time: $value")
        }
    /**
     * Raised only in the review flow's completion listener, so it counts completed launches, not
     * requests.
     */
    var showedCounter: Int
        get() = prefs.getInt("showed_count", 0)
        private set(value) {
            prefs.edit().putInt("showed_count", value).apply()
        }


    private val workManager = WorkManager.getInstance(activity)
    private val reviewManager = ReviewManagerFactory.create(this.activity)
    private var reviewInfoIsRequested = false
    /**
     * Stays null until requestReviewFlow succeeds, and showRateUs does nothing while it is null.
     */
    private var reviewObjectInfo: ReviewInfo? = null

    init {
        requestReviewInfo()
        // Runs on the IO dispatcher and only logs the state of the first WorkInfo found under each
        // delay tag.
        CoroutineScope(Dispatchers.IO).launch {
            val delayRules = rules.filterIsInstance<RateUsRule.DelayAfterShowing>()
            delayRules.forEach {
                val list = workManager.getWorkInfosByTag(it.delayId).await()
                val info = list.firstOrNull()
                Log.d("RateUs", "delay(id: ${it.delayId}) status: ${info?.state}")
            }

        }
        if (rules.any { it is RateUsRule.WhenSessionTime}
        ) {
            // Keeps only thresholds not yet reached, in ascending order: with 5 minutes stored and
            // rules of 3 and 10 minutes, only the 10-minute rule remains.
            val sessionRules = rules.filterIsInstance<RateUsRule.WhenSessionTime>().filter { it.time.toMillis() > sessionTime }
                .sortedBy { it.time.toMillis() }
            if (sessionRules.isNotEmpty()) {
                // Set at construction and reset on every onStart, so each stop adds only the time
                // since the latest start.
                var sessionStartTime = System.currentTimeMillis()

                activity.lifecycle.addObserver(object : DefaultLifecycleObserver {
                    override fun onStart(owner: LifecycleOwner) {
                        super.onStart(owner)
                        Log.d("RateUs", "on start")
                        sessionStartTime = System.currentTimeMillis()
                    }

                    override fun onStop(owner: LifecycleOwner) {
                        super.onStop(owner)
                        Log.d("RateUs", "on stop")
                        val elapsed = System.currentTimeMillis() - sessionStartTime
                        // Adds the visible span to the stored total, which later reads of
                        // sessionTime then see.
                        sessionTime = sessionTime + elapsed
                    }
                })
                sessionRules.forEach {
                    activity.lifecycleScope.launch {
                        activity.repeatOnLifecycle(Lifecycle.State.STARTED) {
                            Log.d("RateUs", "session rules")
                            // Waits the remaining time using the stored total at each start: a
                            // 10-minute rule with 5 minutes stored waits 5 minutes. A stop cancels
                            // the wait and the next start waits what is left, so only time in the
                            // foreground counts; lifecycleScope ends it if the activity is
                            // destroyed.
                            delay(it.time.toMillis() - sessionTime)
                            if (checkMatchingScreenConditions()) {
                                Log.d("RateUs", "checkMatchingScreenConditions")
                                tryShow()
                            } else {
                                // If a blocking screen is showing and the rule has no extra
                                // delay, this rule never shows; otherwise it retries once, and
                                // tryShow checks the screen again.
                                it.delayIfRuleScreenShowing?.let { delayAmount ->
                                    delay(delayAmount.toMillis())
                                    Log.d("RateUs", "delayIfRuleScreenShowing")
                                    tryShow()
                                }
                            }
                            // The rule has run: later starts wait for nothing more.
                            this@launch.cancel()
                        }
                    }
                }

            }
        }
    }

    fun onAction(actionId: String) {
        // Only the first WhenAction with this id counts, and an unknown id changes nothing.
        val action = rules.filterIsInstance<RateUsRule.WhenAction>().firstOrNull { it.actionId == actionId }
        action?.let {
            // The count is stored under the action id itself and raised before the check, so
            // onCount 3 matches on exactly the third call; with resetAfter a match starts the
            // count again, so it matches on every third call.
            val value = prefs.getInt(it.actionId, 0)
            prefs.edit().putInt(it.actionId, value + 1).apply()
            val counted = checkMatchingCounterCondition(actionId, it.onCount)
            if (counted && it.resetAfter) prefs.edit().putInt(it.actionId, 0).apply()
            if (
                checkMatchingScreenConditions()
                && counted
                && !checkForDelay()
                ) {
                showRateUs()
            }
        }

    }


    fun tryShow() {
        Log.d("RateUs", "try show")
        if (checkMatchingScreenConditions() && !checkForDelay()) {
            showRateUs()
        }
    }

    private fun checkMatchingCounterCondition(id: String, max: Int): Boolean {
        val value = prefs.getInt(id, 0)
        // An exact match, so without resetAfter counts past the target never show again for
        // this action.
        return value == max
    }

    /**
     * True once runDelays has stored the flag, and it blocks every show while it stays true.
     */
    private fun checkForDelay(): Boolean = prefs.getBoolean("is_delayed", false)

    /**
     * True when no WhenScreenNotShowing rule's route equals its controller's current destination,
     * and also when there are no such rules.
     */
    internal fun checkMatchingScreenConditions(): Boolean = !rules.filterIsInstance<RateUsRule.WhenScreenNotShowing>().any {
        it.navController.currentDestination?.route == it.route
    }

    private fun showRateUs() {

        try {
            reviewObjectInfo?.run {
                Log.d("RateUs", "showed")
                // The completion listener runs whether or not the flow succeeded, so the counter
                // and delays advance either way.
                reviewManager.launchReviewFlow(activity, this@run).addOnCompleteListener {
                    Log.d("RateUs", "showed")
                    showedCounter ++
                    runDelays()
                }
            }
        } catch (e: Exception) {
            Log.d("RateUs", "error while showing")
            e.printStackTrace()
        }
    }

    private fun runDelays() {
        rules.filterIsInstance<RateUsRule.DelayAfterShowing>().forEach { workManager.cancelAllWorkByTag(it.delayId) }
        rules.filterIsInstance<RateUsRule.DelayAfterShowing>().forEach {
            // Only a rule whose onNumberOfShows equals the new count starts a delay, so the second
            // show triggers a rule set to 2.
            if (showedCounter == it.onNumberOfShows) {
                Log.d("RateUs", "run delay with id/tag: ${it.delayId}")
                //save to shared preferences
                prefs.edit().putBoolean("is_delayed", true).apply()
                val request = OneTimeWorkRequest.Builder(DelayWorker::class.java)
                    .setInitialDelay(it.delay)
                    .addTag(it.delayId)
                    .build()
                // REPLACE under the delay id keeps one pending job per delay rule.
                workManager.beginUniqueWork(
                    it.delayId,
                    ExistingWorkPolicy.REPLACE,
                    request
                ).enqueue()
            }
        }
    }



    private fun requestReviewInfo() {

        // Prevents a second requestReviewFlow call, since the flag is set as soon as the request
        // is made.
        if (reviewInfoIsRequested) return
        val request = reviewManager.requestReviewFlow()
        request.addOnCompleteListener {
            if (it.isSuccessful) {
                reviewObjectInfo = it.result
            }
        }
        reviewInfoIsRequested = true
    }


}
