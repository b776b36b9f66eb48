/*
 * Reads a PCM 16-bit WAV file and names the pitch classes sung or played in it. Each frame of
 * FRAME samples (channels mixed down) that is not silent gets its fundamental from the YIN
 * difference function; the frequency is rounded to the nearest equal-tempered note.
 */
package com.lanvetor.audio_key_detection.pitch_detection

import com.lanvetor.audio_key_detection.mappers.byteToNote
import java.io.File
import java.nio.ByteBuffer
import java.nio.ByteOrder
import javax.inject.Inject
import kotlin.math.log2
import kotlin.math.min
import kotlin.math.roundToInt
import kotlin.math.sqrt

class PitchDetector @Inject constructor() {

    /**
     * Note names with sharps ("C" ... "B"), each once, the most heard first. A missing,
     * unreadable or silent file gives an empty list.
     */
    fun getPitch(audioFileUrl: String?): List<String> {
        val counts = IntArray(12)
        try {
            val (samples, rate) = readWav(File(audioFileUrl ?: return emptyList()))
            var start = 0
            while (start + FRAME <= samples.size) {
                frequency(samples, start, rate)?.let {
                    counts[(69 + 12 * log2(it / 440f)).roundToInt().mod(12)]++
                }
                start += FRAME
            }
        } catch (ex: Exception) {
            return emptyList()
        }
        return (0 until 12).filter { counts[it] > 0 }.sortedByDescending { counts[it] }
            .map { byteToNote(it.toByte()) }
    }

    private fun readWav(file: File): Pair<FloatArray, Int> {
        val bytes = file.readBytes()
        val buffer = ByteBuffer.wrap(bytes).order(ByteOrder.LITTLE_ENDIAN)
        require(String(bytes, 0, 4) == "RIFF" && String(bytes, 8, 4) == "WAVE")
        var channels = 0
        var rate = 0
        var pos = 12
        while (pos + 8 <= bytes.size) {
            val id = String(bytes, pos, 4)
            val size = buffer.getInt(pos + 4)
            if (id == "fmt ") {
                require(buffer.getShort(pos + 8).toInt() == 1 && buffer.getShort(pos + 22).toInt() == 16)
                channels = buffer.getShort(pos + 10).toInt()
                rate = buffer.getInt(pos + 12)
            } else if (id == "data" && channels > 0) {
                // A header left unfinished (size 0 or past the end) reads to the end of the file
                val end = if (size <= 0 || pos + 8 + size > bytes.size) bytes.size else pos + 8 + size
                val samples = FloatArray((end - pos - 8) / (2 * channels)) { i ->
                    (0 until channels).sumOf {
                        buffer.getShort(pos + 8 + 2 * (i * channels + it)).toInt()
                    } / (32768f * channels)
                }
                return samples to rate
            }
            pos += 8 + size + (size and 1)
        }
        throw IllegalArgumentException("no PCM data in ${file.path}")
    }

    /** YIN over FRAME samples from [start]; null for a silent or unvoiced frame. */
    private fun frequency(x: FloatArray, start: Int, rate: Int): Float? {
        val window = FRAME / 2
        var energy = 0f
        for (j in start until start + window) energy += x[j] * x[j]
        if (sqrt(energy / window) < SILENCE) return null

        val tauMin = rate / MAX_HZ
        val tauMax = min(window - 2, rate / MIN_HZ)
        val d = FloatArray(tauMax + 2)
        var sum = 0f
        for (tau in 1..tauMax + 1) {
            var s = 0f
            for (j in start until start + window) {
                val diff = x[j] - x[j + tau]
                s += diff * diff
            }
            sum += s
            // cumulative mean normalised difference
            d[tau] = if (sum > 0f) s * tau / sum else 1f
        }
        var tau = tauMin
        while (tau <= tauMax) {
            if (d[tau] < THRESHOLD) {
                while (tau < tauMax && d[tau + 1] < d[tau]) tau++
                val den = d[tau - 1] - 2 * d[tau] + d[tau + 1]
                val shift = if (den != 0f) (d[tau - 1] - d[tau + 1]) / (2 * den) else 0f
                return rate / (tau + shift)
            }
            tau++
        }
        return null
    }

    private companion object {
        const val FRAME = 2048
        const val MIN_HZ = 60
        const val MAX_HZ = 1000
        const val THRESHOLD = 0.15f
        const val SILENCE = 0.01f
    }
}
