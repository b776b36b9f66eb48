/*
 * Shared string constants grouped as stored flag keys, subscription identifiers and event names,
 * so every module refers to the same values.
 */
package com.brimetor.shared_ecosystem.utils

const val KEY_TRIAL_ACTIVE = "KEY_TRIAL_ACTIVE"
const val KEY_SUBSCRIPTION_PURCHASED = "KEY_SUBSCRIPTION_PURCHASED"
const val KEY_COUNT = "count"
const val KEY_SUBSCRIPTION = "subs"
const val MONTH_1_SUBSCRIPTION = "1msub"
const val WEEK_1_SUBSCRIPTION = "1wk"
const val MONTH_3_SUBSCRIPTION = "3mth"

/**
 * Holds a different string from MONTH_1_SUBSCRIPTION, so the two one-month identifiers are not
 * interchangeable.
 */
const val MONTH_1_SUBSCRIPTION_SO = "1mth"

const val EVENT_TRACKS = "block_tracks"
const val EVENT_GO_TO_SCREEN = "go_to_screen"
const val EVENT_PREMIUM = "premium"
const val EVENT_BLOCK_LOOP = "block_loop"
const val EVENT_BLOCK_EQ = "block_eq"
const val EVENT_AUTO_TUNE = "autotune"
const val EVENT_BLOCK_MICROPHONE = "block_microphone"
const val EVENT_BLOCK_REVERB = "block_reverb"
const val EVENT_ADS_CROSS = "banner_cross"
const val EVENT_PRESENT_STANDARD_BANNER = "present_standard_banner"
