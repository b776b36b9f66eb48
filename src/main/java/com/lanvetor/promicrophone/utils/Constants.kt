/*
 * Holds shared codes, names and keys. The panel codes choose tracks, effects or no panel. The EQ
 * codes choose 3, 5 or 8 bands. Bundle and request keys must match on both sides of a transfer.
 */
package com.lanvetor.promicrophone.utils

const val TRACKS_PANEL = 1

const val FX_PANEL = 2

const val NO_PANEL = 0

const val PERIOD_RECORD_LOOP = 1.25F

const val MAX_COUNT_LOOP = 9

const val MIN_COUNT_LOOP = 5

const val DEFAULT_RECORD = "Record"

const val DEFAULT_LOOPER = "Looper"

const val DEFAULT_LOOP = "Loop"

const val BUNDLE_KEY_AUDIO = "Audio"

const val BUNDLE_KEY_RECORD = "Record_id"

const val BUNDLE_KEY_INFO = "Microphone_position"

const val BUNDLE_KEY_LOOPER = "Looper_id"

const val REQUEST_KEY_AUDIO = "request_key_audio"

const val PROCESSED_AUDIO = "processed_audio"

const val EQ_3_BAND = 0

const val EQ_5_BAND = 1

const val EQ_8_BAND = 2
const val BASE_SERVER_URL = "https://api.example"
const val BUFFER_SIZE = 4096
