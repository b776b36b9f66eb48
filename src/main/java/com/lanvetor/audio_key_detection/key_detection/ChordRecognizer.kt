/*
 * Finds the chords that a set of pitch-class codes contains, by matching each quality's interval
 * template on every given note as root.
 */
package com.lanvetor.audio_key_detection.key_detection

import com.lanvetor.audio_key_detection.key_detection.entity.Chord
import com.lanvetor.audio_key_detection.key_detection.entity.ChordResult
import com.lanvetor.audio_key_detection.key_detection.entity.Quality
import javax.inject.Inject

class ChordRecognizer @Inject constructor() {

    /**
     * One result per root whose chord notes were all given, best first: roots keep the order of
     * [notes] (PitchDetector lists the most heard note first).
     */
    fun notesToChord(notes: Array<Byte>): List<ChordResult> =
        notes.map { root ->
            ChordResult(root, Quality.values().filter { quality ->
                quality.intervals.all { ((root + it) % 12).toByte() in notes }
            }.map { Chord(root, it) })
        }.filter { it.chords.isNotEmpty() }
}
