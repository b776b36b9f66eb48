/*
 * Part of the stand-ins for the native audio engine and the WaveRecorder library: reads and writes
 * the header of a PCM WAV file (RIFF, "fmt " and "data" chunks, 16 bit mono as both recorders
 * write).
 */
package com.example.stubs;

import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public final class WavFile {
    public static final int HEADER_SIZE = 44;

    private WavFile() {
    }

    /** Writes the 44-byte header of a 16 bit mono PCM file at the start of file. */
    public static void writeHeader(RandomAccessFile file, int sampleRate, long dataSize) throws IOException {
        ByteBuffer b = ByteBuffer.allocate(HEADER_SIZE).order(ByteOrder.LITTLE_ENDIAN);
        b.put("RIFF".getBytes()).putInt((int) (36 + dataSize)).put("WAVE".getBytes());
        b.put("fmt ".getBytes()).putInt(16).putShort((short) 1).putShort((short) 1)
                .putInt(sampleRate).putInt(sampleRate * 2).putShort((short) 2).putShort((short) 16);
        b.put("data".getBytes()).putInt((int) dataSize);
        file.seek(0);
        file.write(b.array());
    }

    /** Writes a whole file of silence lasting samples samples. */
    public static void writeSilence(String path, int sampleRate, long samples) throws IOException {
        try (RandomAccessFile file = new RandomAccessFile(path, "rw")) {
            file.setLength(0);
            writeHeader(file, sampleRate, samples * 2);
            byte[] zeros = new byte[8192];
            for (long left = samples * 2; left > 0; left -= zeros.length) {
                file.write(zeros, 0, (int) Math.min(left, zeros.length));
            }
        }
    }

    /**
     * Milliseconds of sound in the WAV data that starts offset bytes into path and spans length
     * bytes (0: to the end of the file), or -1 when it is not a readable WAV.
     */
    public static double durationMs(String path, long offset, long length) {
        try (RandomAccessFile file = new RandomAccessFile(path, "r")) {
            long end = length > 0 ? offset + length : file.length();
            byte[] id = new byte[4];
            file.seek(offset);
            file.readFully(id);
            if (!"RIFF".equals(new String(id))) return -1;
            long pos = offset + 12;
            int byteRate = 0;
            while (pos + 8 <= end) {
                file.seek(pos);
                file.readFully(id);
                long size = Integer.toUnsignedLong(Integer.reverseBytes(file.readInt()));
                if ("fmt ".equals(new String(id))) {
                    file.skipBytes(8);
                    byteRate = Integer.reverseBytes(file.readInt());
                } else if ("data".equals(new String(id)) && byteRate > 0) {
                    return Math.min(size, end - pos - 8) * 1000.0 / byteRate;
                }
                pos += 8 + size + (size & 1);
            }
        } catch (IOException e) {
            // not a file this stand-in can read
        }
        return -1;
    }
}
