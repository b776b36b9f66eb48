/*
 * Stands in for the WaveRecorder library: records the microphone through AudioRecord (mono, 16 bit
 * PCM, waveConfig's sample rate) into a WAV file at filePath; pause and resume keep appending to
 * the same file and stop finishes its header. The samples of the time recorded (on SystemClock,
 * Robolectric's clock on this host) are read from AudioRecord at each pause and at stop.
 */
package com.github.squti.androidwaverecorder;

import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;
import android.os.SystemClock;
import com.example.stubs.WavFile;
import java.io.IOException;
import java.io.RandomAccessFile;

public class WaveRecorder {
    private final String filePath;
    private final WaveConfig waveConfig = new WaveConfig();
    private AudioRecord audioRecord;
    private RandomAccessFile file;
    private boolean paused;
    private long startedAt;
    private long dataSize;

    public WaveRecorder(String filePath) {
        this.filePath = filePath;
    }

    public WaveConfig getWaveConfig() {
        return waveConfig;
    }

    public void startRecording() throws IOException {
        int rate = waveConfig.getSampleRate();
        int bufferSize = AudioRecord.getMinBufferSize(rate, AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT);
        audioRecord = new AudioRecord(MediaRecorder.AudioSource.MIC, rate, AudioFormat.CHANNEL_IN_MONO,
                AudioFormat.ENCODING_PCM_16BIT, bufferSize);
        file = new RandomAccessFile(filePath, "rw");
        file.setLength(0);
        dataSize = 0;
        WavFile.writeHeader(file, rate, dataSize);
        resumeRecording();
    }

    public void pauseRecording() throws IOException {
        if (paused) return;
        readRecorded();
        audioRecord.stop();
        paused = true;
    }

    public void resumeRecording() {
        audioRecord.startRecording();
        startedAt = SystemClock.uptimeMillis();
        paused = false;
    }

    /** A second stop does nothing. */
    public void stopRecording() throws IOException {
        if (audioRecord == null) return;
        if (!paused) readRecorded();
        audioRecord.stop();
        audioRecord.release();
        audioRecord = null;
        WavFile.writeHeader(file, waveConfig.getSampleRate(), dataSize);
        file.close();
    }

    /** Appends the samples recorded since startedAt. */
    private void readRecorded() throws IOException {
        long due = (SystemClock.uptimeMillis() - startedAt) * waveConfig.getSampleRate() / 1000;
        short[] samples = new short[4096];
        byte[] bytes = new byte[samples.length * 2];
        file.seek(WavFile.HEADER_SIZE + dataSize);
        while (due > 0) {
            int read = audioRecord.read(samples, 0, (int) Math.min(due, samples.length));
            if (read <= 0) break;
            for (int i = 0; i < read; i++) {
                bytes[2 * i] = (byte) samples[i];
                bytes[2 * i + 1] = (byte) (samples[i] >> 8);
            }
            file.write(bytes, 0, read * 2);
            dataSize += read * 2L;
            due -= read;
        }
    }
}
