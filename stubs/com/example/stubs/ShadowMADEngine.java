/*
 * Stands in for the native engine of the MADEngine library behind MADEngine (a Robolectric shadow,
 * registered in robolectric.properties). Nothing is heard or mixed on this host, so the recorder
 * writes silence: a valid 44.1 kHz 16 bit mono WAV whose length is the time recorded on
 * Robolectric's clock, summed over pauses. The file is complete after every pause and stop.
 */
package com.example.stubs;

import android.os.SystemClock;
import com.example.superpoweredengine.MADEngine;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.concurrent.atomic.AtomicInteger;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(value = MADEngine.class, isInAndroidSdk = false)
public class ShadowMADEngine {
    private static final AtomicInteger NEXT = new AtomicInteger(1);
    private static final int SAMPLE_RATE = 44100;

    private String path;
    private boolean recording;
    private boolean paused;
    /** Time recorded before the current stretch. */
    private long recordedMs;
    private long startedAt;

    @Implementation
    protected int MADEngineCpp() {
        return NEXT.getAndIncrement();
    }

    /** A paused recording of the same path resumes; any other path starts a new file. */
    @Implementation
    protected void startRecord(int engine, String path) {
        if (recording && path.equals(this.path)) {
            if (paused) {
                paused = false;
                startedAt = SystemClock.uptimeMillis();
            }
            return;
        }
        if (recording) stopRecord(engine);
        this.path = path;
        recording = true;
        paused = false;
        recordedMs = 0;
        startedAt = SystemClock.uptimeMillis();
        write();
    }

    @Implementation
    protected void pauseRecord(int engine) {
        if (!recording || paused) return;
        recordedMs += SystemClock.uptimeMillis() - startedAt;
        paused = true;
        write();
    }

    @Implementation
    protected void stopRecord(int engine) {
        if (!recording) return;
        if (!paused) recordedMs += SystemClock.uptimeMillis() - startedAt;
        recording = false;
        paused = false;
        write();
    }

    @Implementation
    protected boolean isRecording(int engine) {
        return recording;
    }

    @Implementation
    protected boolean isRecordingPaused(int engine) {
        return paused;
    }

    @Implementation
    protected float getRecordingTime(int engine) {
        long ms = recordedMs + (recording && !paused ? SystemClock.uptimeMillis() - startedAt : 0);
        return ms / 1000f;
    }

    private void write() {
        try {
            WavFile.writeSilence(path, SAMPLE_RATE, recordedMs * SAMPLE_RATE / 1000);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
