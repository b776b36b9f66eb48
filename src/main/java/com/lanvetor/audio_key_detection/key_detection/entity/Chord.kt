/*
 * A chord by its root pitch-class code, and the chords ChordRecognizer found on one root.
 */
package com.lanvetor.audio_key_detection.key_detection.entity

data class Chord(val rootNote: Byte, val quality: Quality)

data class ChordResult(val rootNote: Byte, val chords: List<Chord>)
