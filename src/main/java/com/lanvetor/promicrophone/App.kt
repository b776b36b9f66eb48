/*
 * Initialises analytics and storage when the process starts, then installs a crash handler that
 * swallows one kind of error.
 */
package com.lanvetor.promicrophone

import android.app.Application
import com.ixtenia.bridgeanalytics.BridgeAnalytics
import com.ixtenia.bridgestore.BridgeStore
import com.lanvetor.promicrophone.presentation.MainActivity
import dagger.hilt.android.HiltAndroidApp
import kotlin.system.exitProcess

@HiltAndroidApp
class App : Hilt_App() {
    override fun onCreate() {
        super.onCreate()
        BridgeAnalytics.init(this)
        BridgeStore.init(this)
        BridgeAnalytics.enableSystemEvents(this, MainActivity::class)
        // Captured before replacement so the new handler can delegate to it; read afterwards, it
        // would be the new handler and recurse.
        val defaultHandler = Thread.getDefaultUncaughtExceptionHandler()
        Thread.setDefaultUncaughtExceptionHandler { thread, throwable ->
            // Crashes caused by too many service bind requests are logged instead of killing the app
            if (throwable is IllegalStateException && throwable.message?.contains("Too many bind requests") == true) {
                throwable.printStackTrace()
                // The failing thread still ends, but neither the earlier handler nor process exit
                // runs.
                return@setDefaultUncaughtExceptionHandler
            }
            // With no earlier handler to delegate to, the process ends with status 1.
            if (defaultHandler == null) exitProcess(1)
            defaultHandler.uncaughtException(thread, throwable)
        }
    }
}
