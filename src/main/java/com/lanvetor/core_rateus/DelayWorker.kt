/*
 * Ends the pause after a rate-us prompt: WorkManager runs it once the delay RateUsManager
 * scheduled has passed, and it clears the is_delayed flag RateUsManager set, so the prompt may
 * show again.
 */
package com.lanvetor.core_rateus

import android.content.Context
import androidx.work.Worker
import androidx.work.WorkerParameters

class DelayWorker(context: Context, params: WorkerParameters) : Worker(context, params) {
    override fun doWork(): Result {
        applicationContext.getSharedPreferences(RateUsManager.PREFS_NAME, Context.MODE_PRIVATE)
            .edit().putBoolean("is_delayed", false).commit()
        return Result.success()
    }
}
