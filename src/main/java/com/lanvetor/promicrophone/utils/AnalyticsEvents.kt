/*
 * Holds the event names and parameter keys sent to analytics, plus three logEvent overloads that
 * forward them to the BridgeAnalytics singleton. The overloads differ only in how many key/value
 * pairs they pack into a HashMap, so callers pick one by the number of parameters. Only the
 * no-parameter version also writes the event to Logcat.
 */
package com.lanvetor.promicrophone.utils

import android.util.Log
import com.ixtenia.bridgeanalytics.BridgeAnalytics

const val VALUE_START_OFFER = "start"
const val VALUE_OFFER = "offer"
const val KEY_SOURCE = "source"
const val KEY_OFFER_PLACE = "place"
const val KEY_NAME = "name"
const val EVENT_RECORD = "Record"
const val EVENT_PLAYLIST = "Playlist"
const val EVENT_START = "Start_session"
const val EVENT_SHOW_OFFER = "offerShow"
const val EVENT_CLOSE_OFFER = "offerClose"
const val EVENT_SHOW_ADS = "ads_show"
const val EVENT_CLOSE_ADS = "ads_close"
const val EVENT_MIC_INFO = "info"
const val EVENT_REVERB = "Reverb"
const val EVENT_DELAY = "Delay"
const val EVENT_PLAYLIST_RECORD = "playlist.record"
const val EVENT_PLAYLIST_LOOP = "playlist.loop"
const val EVENT_LOOPS_PLAY = "all.loops.play"
const val EVENT_LOOPS_RECORD = "all.loops.record"
const val EVENT_SUCCESS_PURCHASE = "IAP.buy.success"
const val EVENT_CALLING_PURCHASE = "IAP.buy"
const val EVENT_ERROR_PURCHASE = "IAP.buy.error"
const val EVENT_CANCEL_PURCHASE = "IAP.buy.cancel"
const val EVENT_PREMIUM_PLACE = "premium.button"
const val EVENT_CROSS_PLACE = "cross"
const val EVENT_SLOTS_PLACE = "slots"
const val EVENT_MICS_PLACE = "mics"
const val EVENT_TUTORIAL = "tutorial"
const val EVENT_EFFECTS = "Effects"
const val EVENT_TRACK = "Backing.track"
const val EVENT_LOOP = "loop"
const val EVENT_EFFECTS_PLACE = "fx"
const val EVENT_TRACKS_PLACE = "tracks"


fun logEvent(event: String) {
    BridgeAnalytics.getInstance().logEvent(event = event)
    Log.e("====","event -> $event")
}

/**
 * Sends the event with exactly one parameter.
 */
fun logEvent(event: String, key: String, value: String) {
    val map = HashMap<String, String>()
    map[key] = value
    BridgeAnalytics.getInstance().logEvent(event = event, map = map)
}

/**
 * If key1 equals key2, value2 overwrites value1 in the map, so the event carries only one
 * parameter.
 */
fun logEvent(event: String, key1: String, value1: String, key2: String, value2: String) {
    val map = HashMap<String, String>()
    map[key1] = value1
    map[key2] = value2
    BridgeAnalytics.getInstance().logEvent(event = event, map = map)
}
