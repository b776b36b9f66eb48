/*
 * Estimates a key string such as "C:maj" from an audio file. Detected pitches are deduplicated,
 * turned into byte codes and passed to ChordRecognizer, and the first Maj or min chord across its
 * results becomes the candidate. That candidate is returned if listed in existingKeys, otherwise
 * the first listed key with the same root note, or null if none.
 */
package com.lanvetor.audio_key_detection

import com.lanvetor.audio_key_detection.key_detection.ChordRecognizer
import com.lanvetor.audio_key_detection.key_detection.entity.Quality
import com.lanvetor.audio_key_detection.mappers.byteToNote
import com.lanvetor.audio_key_detection.mappers.noteToByte
import com.lanvetor.audio_key_detection.pitch_detection.PitchDetector
import javax.inject.Inject

class AudioKeyDetector @Inject constructor(
    private val chordRecognizer: ChordRecognizer,
    private val pitchDetector: PitchDetector,
) {

    /**
     * Order matters for the fallback: a detected "C#:min" is not listed, so the first entry with
     * root "C#", "C#:maj", is returned.
     */
    val existingKeys = listOf(
        "A:maj", "A:min",
        "A#:maj",
        "B:maj", "B:min",
        "B#:maj",
        "C:maj", "C#:maj", "C:min",
        "D:maj", "D#:min", "D:min",
        "E:maj", "E:min",
        "E#:min",
        "F:maj", "F#:maj",
        "G:maj", "G#:min", "G:min"
    )

    fun getKeyFromAudioFile(audioFileUrl: String?): String? {

        val pitches = pitchDetector.getPitch(audioFileUrl)

        val codePitches = pitches.distinct().map {
            noteToByte(it)
        }

        val chord = chordRecognizer.notesToChord(codePitches.toTypedArray())
            .map {
                it.chords

                    .firstOrNull {

                    it.quality in listOf(Quality.Maj, Quality.min)

                }

            }

            .firstNotNullOfOrNull { it }

        chord?.let {

            val rootNoteString = byteToNote(it.rootNote)

            val qualityString = it.quality.toString().lowercase()

            val keyDetected = "$rootNoteString:$qualityString"

            if (existingKeys.contains(keyDetected)) {

                return keyDetected

            } else {

                // Fall back to the first known key with the same root note
                val similarKey = existingKeys.firstOrNull {
                    // Only the part before the colon is compared; with no matching root the result
                    // is null.
                    keyDetected.split(":").firstOrNull() == it.split(":")
                        .firstOrNull()
                }

                return similarKey
            }
        }
        return null
    }
}
