/*
 * Checks AudioKeyDetector against WAV files built in memory: notes that spell an A minor triad
 * should yield "A:min", and silence should yield null. The wav helper writes a 44-byte RIFF header
 * followed by the samples into a temp file that is deleted when the JVM exits.
 */
package com.lanvetor.audio_key_detection

import com.lanvetor.audio_key_detection.key_detection.ChordRecognizer
import com.lanvetor.audio_key_detection.pitch_detection.PitchDetector
import java.io.File
import java.nio.ByteBuffer
import java.nio.ByteOrder
import kotlin.math.PI
import kotlin.math.sin
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

class AudioKeyDetectorTest {
    private val detector = AudioKeyDetector(ChordRecognizer(), PitchDetector())

    @Test
    fun keyOfSungTriad() {
        // A3, C4 and E4 are played one after another rather than together, so the key has to come
        // from the sequence of pitches.
        assertEquals("A:min", detector.getKeyFromAudioFile(wav(220.0, 261.63, 329.63).path))
    }

    @Test
    fun silenceHasNoKey() {
        assertNull(detector.getKeyFromAudioFile(wav(0.0, 0.0).path))
    }

    companion object {
        /** Mono PCM16 44.1 kHz WAV: each note 0.4 s, a tone with its octave; 0 Hz is silence. */
        fun wav(vararg notes: Double): File {
            val rate = 44100
            // 44100 * 4 / 10 = 17640 samples per note.
            val n = rate * 4 / 10
            val data = ByteBuffer.allocate(notes.size * n * 2).order(ByteOrder.LITTLE_ENDIAN)
            for (hz in notes) for (i in 0 until n) {
                val t = 2 * PI * hz * i / rate
                // Peak amplitude is at most 8000 + 3000 = 11000, well inside the 16-bit range, so
                // there is no clipping; for 0 Hz every sample is 0.
                data.putShort((8000 * sin(t) + 3000 * sin(2 * t)).toInt().toShort())
            }
            // Chunk size is 36 plus the data length; the fmt fields are: size 16, PCM format 1, 1
            // channel, the rate, byte rate rate * 2, block align 2, and 16 bits per sample.
            val header = ByteBuffer.allocate(44).order(ByteOrder.LITTLE_ENDIAN)
                .put("RIFF".toByteArray()).putInt(36 + data.capacity()).put("WAVEfmt ".toByteArray())
                .putInt(16).putShort(1).putShort(1).putInt(rate).putInt(rate * 2).putShort(2)
                .putShort(16).put("data".toByteArray()).putInt(data.capacity())
            return File.createTempFile("voice_record_", ".wav").apply {
                deleteOnExit()
                writeBytes(header.array() + data.array())
            }
        }
    }
}
