/*
 * Stand-in for the BridgeAnalytics SDK (com.ixtenia.bridgeanalytics, not served): there is no
 * analytics backend here, so every event is written to the log and kept in memory, in order.
 */
package com.ixtenia.bridgeanalytics

import android.app.Activity
import android.content.Context
import android.util.Log
import java.util.Collections
import kotlin.reflect.KClass

class BridgeAnalytics private constructor() {
    /** The events logged in this process, oldest first, each with its parameters. */
    val loggedEvents: MutableList<Pair<String, Map<String, String>?>> = Collections.synchronizedList(mutableListOf())

    fun logEvent(event: String, map: Map<String, String>? = null) {
        Log.i(TAG, "event $event ${map.orEmpty()}")
        loggedEvents += event to map?.toMap()
    }

    companion object {
        private const val TAG = "BridgeAnalytics"
        private val instance = BridgeAnalytics()

        fun getInstance(): BridgeAnalytics = instance

        fun init(context: Context) {
            Log.i(TAG, "init")
        }

        fun enableSystemEvents(context: Context, activity: KClass<out Activity>) {
            Log.i(TAG, "system events of ${activity.simpleName}")
        }
    }
}
