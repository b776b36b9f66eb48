/*
 * Robolectric tests of when a review flow starts, counted in the shadow review manager's shared
 * launched list, which each test clears after Host.start. The first test drives MainActivity's own
 * rateUsAction and inspects WorkManager state through the test WorkManager; the second builds a
 * RateUsManager with only a session-time rule and moves the activity between foreground and
 * background. Time only passes as the main looper is idled.
 */
package com.lanvetor.core_rateus

import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.testing.WorkManagerTestInitHelper
import com.example.stubs.ShadowReviewManagerFactory.launched
import com.lanvetor.promicrophone.Host
import com.lanvetor.promicrophone.presentation.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper
import java.time.Duration
import java.util.concurrent.TimeUnit

/** MainActivity's rate-us rules: a review on the first save, then a pause until DelayWorker has run. */
@RunWith(RobolectricTestRunner::class)
class RateUsManagerTest {
    /**
     * The Robolectric application; the WorkManager lookups below are made against it.
     */
    private val app = RuntimeEnvironment.getApplication()

    /** What a save does at its end; the review's callbacks come on the main thread, between frames. */
    private fun MainActivity.save() {
        rateUsAction()
        // 100 ms of main-looper time lets the review's callbacks run before launched is checked.
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
    }

    @Test
    fun firstSaveLaunchesReviewThenNoneUntilTheDelayWorkHasRun() {
        Host.start()
        // launched is a shared list, so entries left by an earlier test would skew the counts.
        launched.clear()
        // after the manifest's WorkManager: the test one takes its place, and its driver runs the delay
        WorkManagerTestInitHelper.initializeTestWorkManager(app)
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)

        // Unrelated work with a one-day delay, enqueued so the test can see that a save leaves it
        // scheduled.
        val other = OneTimeWorkRequest.Builder(DelayWorker::class.java).setInitialDelay(Duration.ofDays(1)).build()
        WorkManager.getInstance(app).enqueueUniqueWork("other", ExistingWorkPolicy.KEEP, other)

        activity.save()
        // Exactly one review comes from the first save, and it completed successfully.
        assertEquals(1, launched.size)
        assertTrue(launched[0].isSuccessful)
        // the app's other work stays scheduled
        assertEquals(WorkInfo.State.ENQUEUED, WorkManager.getInstance(app).getWorkInfoById(other.id).get()!!.state)
        // single() also asserts that the save created exactly one unique work named "action_save".
        val delay = WorkManager.getInstance(app).getWorkInfosForUniqueWork("action_save").get().single()
        assertEquals(WorkInfo.State.ENQUEUED, delay.state)

        // While that work waits, another save launches nothing, so the count stays at 1.
        activity.save()
        assertEquals(1, launched.size)

        // Marking the initial delay as met lets the test driver run DelayWorker; only after that
        // does a save start the second review.
        WorkManagerTestInitHelper.getTestDriver(app)!!.setInitialDelayMet(delay.id)
        activity.save()
        assertEquals(2, launched.size)
        assertTrue(launched[1].isSuccessful)
    }

    @Test
    fun sessionTimeRuleCountsOnlyTimeInTheForeground() {
        Host.start()
        launched.clear()
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        // The only rule is 10 seconds of session time.
        RateUsManager(controller.get(), listOf(RateUsRule.WhenSessionTime(Duration.ofSeconds(10))))
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)

        // 20 s spent stopped must not count toward the 10 s.
        controller.pause().stop()
        ShadowLooper.idleMainLooper(20, TimeUnit.SECONDS)
        assertEquals(0, launched.size)

        // After 10 s back in the foreground the threshold is reached, so exactly one review is
        // launched.
        controller.start().resume()
        ShadowLooper.idleMainLooper(10, TimeUnit.SECONDS)
        assertEquals(1, launched.size)
    }
}
