/*
 * Thin wrappers around the Analytic logger, plus the string constants for event names, parameter
 * keys and values that the ecosystem classes pass to it. Overloads with parameters build a fresh
 * HashMap of one or two key/value pairs per call.
 */
package com.brimetor.shared_ecosystem.data

import android.util.Log
import com.obrinex.analytics.Analytic
import java.util.HashMap

/**
 * Only this overload also writes the event to Logcat, and it does so at error level.
 */
fun logEvent(event: String) {
    Analytic.getLoggerApi().logEvent(event)
    Log.e("====", "event -> $event")
}

fun logEvent(event: String, key: String, value: Any) {
    val data: MutableMap<String, Any> = HashMap()
    data[key] = value
    Analytic.getLoggerApi().logEvent(event, data)
}

/**
 * If key1 equals key2, value2 overwrites value1 and only one pair is sent.
 */
fun logEvent(event: String, key1: String, value1: Any, key2: String, value2: Any) {
    val data: MutableMap<String, Any> = HashMap()
    data[key1] = value1
    data[key2] = value2
    Analytic.getLoggerApi().logEvent(event, data)
}

const val EVENT_CLOSE_ADS = "ads_close"
const val EVENT_SHOW_ADS = "ads_show"

const val EVENT_CLOSE_OFFER = "offerClose"
const val EVENT_SHOW_OFFER = "offerShow"
/**
 * SAdManagerHelper pairs this key with VALUE_START_OFFER or VALUE_OFFER.
 */
const val KEY_SOURCE = "source"

const val VALUE_START_OFFER = "start"
const val VALUE_OFFER = "offer"

/**
 * Carries the current offer place, such as EVENT_CROSS_PLACE.
 */
const val KEY_OFFER_PLACE = "place"

// ecosystem flow event
const val EVENT_PREMIUM_PLACE = "premium.button"
const val EVENT_LOOPS_PLAY = "all.loops.play"
const val EVENT_LOOPS_RECORD = "all.loops.record"
const val EVENT_PLAYLIST_LOOP = "playlist.loop"
const val EVENT_PLAYLIST_RECORD = "playlist.record"
const val EVENT_LOOP = "loop"
const val EVENT_TRACK = "Backing.track"
const val EVENT_MIC_INFO = "info"
const val EVENT_PLAYLIST = "Playlist"

const val EVENT_SLOTS_PLACE = "slots"

const val EVENT_MICS_PLACE = "mics"

// effects
const val EVENT_EFFECTS_PLACE = "fx"

const val EVENT_EFFECTS = "Effects"
const val EVENT_REVERB = "Reverb"
const val EVENT_DELAY = "Delay"

const val EVENT_START = "Start_session"
const val EVENT_RECORD = "Record"
const val EVENT_TUTORIAL="tutorial"

// purchase event
const val EVENT_CALLING_PURCHASE = "IAP.buy"
const val EVENT_SUCCESS_PURCHASE = "IAP.buy.success"
const val EVENT_CANCEL_PURCHASE = "IAP.buy.cancel"
const val EVENT_ERROR_PURCHASE = "IAP.buy.error"

const val KEY_NAME = "name"

/**
 * Set as the offer place when the banner's close button is clicked.
 */
const val EVENT_CROSS_PLACE = "cross"
const val EVENT_TRACKS_PLACE="tracks"
