/*
 * Stands in for the outside AI voice server ("auto-tune", base URL https://service.example):
 * a small HTTP server on 127.0.0.1 answering POST /correct_speach/run?scale=KEY, where KEY is
 * "A:min", "C#:maj" ..., with a multipart part "file" holding a PCM 16-bit WAV. The answer is
 * that WAV with the scale's root note mixed in as a quiet drone (the same header, so the same
 * format and length). Point the app at it with the system property voice.server.url = url.
 * errorCode, when set, is answered instead (e.g. 500).
 */
package voiceserver

import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.nio.ByteBuffer
import java.nio.ByteOrder
import kotlin.math.PI
import kotlin.math.pow
import kotlin.math.sin
import okhttp3.MultipartReader
import okio.buffer
import okio.source

class VoiceServer(port: Int = 0) {
    @Volatile
    var errorCode: Int? = null

    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", port), 0).apply {
        createContext("/correct_speach/run") { exchange -> exchange.use { answer(it) } }
        start()
    }

    val url = "http://127.0.0.1:${server.address.port}/"

    fun stop() = server.stop(0)

    private fun answer(exchange: HttpExchange) {
        val scale = exchange.requestURI.rawQuery.orEmpty().split("&")
            .firstOrNull { it.startsWith("scale=") }?.let { URLDecoder.decode(it.substring(6), "UTF-8") }
        val boundary = exchange.requestHeaders.getFirst("Content-Type").orEmpty()
            .substringAfter("boundary=", "")
        var wav: ByteArray? = null
        if (exchange.requestMethod == "POST" && boundary.isNotEmpty()) {
            val reader = MultipartReader(exchange.requestBody.source().buffer(), boundary)
            while (true) {
                val part = reader.nextPart() ?: break
                val bytes = part.body.readByteArray()
                if (part.headers["Content-Disposition"].orEmpty().contains("name=\"file\"")) wav = bytes
            }
        }
        val root = NOTES.indexOf(scale?.substringBefore(":"))
        val code = errorCode ?: if (wav == null || root < 0 || !addDrone(wav, root)) 400 else 200
        val body = if (code == 200) wav!! else ByteArray(0)
        exchange.responseHeaders.add("Content-Type", "audio/wav")
        exchange.sendResponseHeaders(code, if (body.isEmpty()) -1 else body.size.toLong())
        exchange.responseBody.write(body)
    }

    /** Mixes a sine at the root note (octave 3) into the samples in place; false if not PCM16. */
    private fun addDrone(wav: ByteArray, root: Int): Boolean {
        val buffer = ByteBuffer.wrap(wav).order(ByteOrder.LITTLE_ENDIAN)
        if (wav.size < 12 || String(wav, 0, 4) != "RIFF") return false
        var channels = 0
        var rate = 0
        var pos = 12
        while (pos + 8 <= wav.size) {
            val id = String(wav, pos, 4)
            val size = buffer.getInt(pos + 4)
            if (id == "fmt ") {
                if (buffer.getShort(pos + 8).toInt() != 1 || buffer.getShort(pos + 22).toInt() != 16) return false
                channels = buffer.getShort(pos + 10).toInt()
                rate = buffer.getInt(pos + 12)
            } else if (id == "data" && channels > 0) {
                val hz = 130.81 * 2.0.pow(root / 12.0)
                val end = if (size <= 0 || pos + 8 + size > wav.size) wav.size else pos + 8 + size
                for (i in 0 until (end - pos - 8) / 2) {
                    val at = pos + 8 + 2 * i
                    val drone = 3000 * sin(2 * PI * hz * (i / channels) / rate)
                    buffer.putShort(at, (buffer.getShort(at) + drone).toInt().coerceIn(-32768, 32767).toShort())
                }
                return true
            }
            pos += 8 + size + (size and 1)
        }
        return false
    }

    private companion object {
        val NOTES = listOf("C", "C#", "D", "D#", "E", "F", "F#", "G", "G#", "A", "A#", "B")
    }
}
