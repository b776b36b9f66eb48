package com.lanvetor.promicrophone

import androidx.startup.InitializationProvider
import java.time.Duration
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowChoreographer

/**
 * The parts of a device that Robolectric leaves out and the app's start needs: the content
 * providers of the manifest are created before the first activity (androidx.startup's
 * InitializationProvider initialises WorkManager), and frames come at the display's pace (16 ms),
 * so that the app's endless animations advance with the clock instead of spinning at one instant.
 */
object Host {
    @JvmStatic
    fun start() {
        ShadowChoreographer.setPaused(true)
        ShadowChoreographer.setFrameDelay(Duration.ofMillis(16))
        val app = RuntimeEnvironment.getApplication()
        Robolectric.setupContentProvider(InitializationProvider::class.java, "${app.packageName}.androidx-startup")
    }
}
