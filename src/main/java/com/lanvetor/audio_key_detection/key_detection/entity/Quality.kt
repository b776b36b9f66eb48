/*
 * Chord qualities with their intervals in semitones above the root.
 */
package com.lanvetor.audio_key_detection.key_detection.entity

enum class Quality(val intervals: List<Int>) {
    Maj(listOf(0, 4, 7)),
    min(listOf(0, 3, 7)),
    dim(listOf(0, 3, 6)),
    aug(listOf(0, 4, 8)),
}
