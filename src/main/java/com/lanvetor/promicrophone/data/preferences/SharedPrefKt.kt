/*
 * Defines the string keys under which SharedPref stores each setting. Renaming a key orphans
 * values already saved under the old string. KEY_BPM, KEY_METRONOME and KEY_METRONOME_SOUND are
 * also matched by the metronome change listener. The JvmName annotation fixes the Java-facing
 * class name as SharedPrefKt.
 */
@file:JvmName("SharedPrefKt")

package com.lanvetor.promicrophone.data.preferences

const val KEY_TUTORIAL = "TUTORIAL"

const val KEY_MICROPHONE = "MICROPHONE"

const val KEY_AUDIO_INPUT = "AUDIO_INPUT"

const val KEY_AUDIO_OUTPUT = "AUDIO_OUTPUT"

const val KEY_DUBBING = "DUBBING"

const val KEY_TIMER = "TIMER"

const val KEY_SOUND = "SOUND"

const val KEY_BPM = "BPM"

const val KEY_METRONOME = "METRONOME"

const val KEY_METRONOME_SOUND = "METRONOME_SOUND"

const val KEY_EQ = "EQ"

const val KEY_SELECTED_EQ = "SELECTED_EQ"

const val KEY_GAIN = "GAIN"

const val KEY_EQ_THREE_BAND = "EQ_THREE_BAND"

const val KEY_EQ_FIVE_BAND = "EQ_FIVE_BAND"

const val KEY_EQ_EIGHT_BAND = "EQ_EIGHT_BAND"

const val KEY_MIX = "MIX"

const val KEY_DELAY = "DELAY"

const val KEY_REVERB = "REVERB"

const val KEY_BOTTOM_PANEL = "BOTTOM_PANEL"

const val KEY_SAVE_SCROLL = "SCROLL"

const val KEY_LOOP = "LOOP"
