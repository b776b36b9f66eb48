/*
 * Stands in for the native player of the MADEngine library behind MADPlayer (a Robolectric shadow,
 * registered in robolectric.properties). Nothing is heard; the player keeps what the app reads
 * back: the duration of the loaded file (from the WAV header, other formats through ffprobe),
 * a position in ms that follows Robolectric's clock while playing, a stop at the end of the file,
 * and the volume.
 */
package com.example.stubs;

import android.os.SystemClock;
import com.example.superpoweredengine.MADPlayer;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.atomic.AtomicInteger;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(value = MADPlayer.class, isInAndroidSdk = false)
public class ShadowMADPlayer {
    private static final AtomicInteger NEXT = new AtomicInteger(1);

    private double durationMs;
    private boolean playing;
    /** The position when playback last started, or where it stands while paused. */
    private double positionMs;
    private long startedAt;
    private float volume = 1f;

    @Implementation
    protected int MADPlayerCpp() {
        return NEXT.getAndIncrement();
    }

    /**
     * offset and length are the byte range of the sound in path (0, 0: the whole file). A loaded
     * player stays paused whatever immediatePlay says: the app follows every load with
     * togglePlayback.
     */
    @Implementation
    protected void load(int player, String path, int offset, int length, boolean immediatePlay) {
        playing = false;
        positionMs = 0;
        durationMs = path == null ? 0 : WavFile.durationMs(path, offset, length);
        if (durationMs < 0) durationMs = offset == 0 && length == 0 ? probeDurationMs(path) : 0;
    }

    @Implementation
    protected void pauseCpp(int player) {
        positionMs = position();
        playing = false;
    }

    /** Starts again from the beginning once the end has been reached. */
    @Implementation
    protected void togglePlayback(int player) {
        if (isPlayingCpp(player)) {
            pauseCpp(player);
        } else {
            if (positionMs >= durationMs) positionMs = 0;
            startedAt = SystemClock.uptimeMillis();
            playing = true;
        }
    }

    @Implementation
    protected boolean isPlayingCpp(int player) {
        position();
        return playing;
    }

    @Implementation
    protected void setPosition(int player, double newPosition, boolean relative, boolean andPlay) {
        double target = relative ? position() + newPosition : newPosition;
        positionMs = Math.max(0, Math.min(target, durationMs));
        startedAt = SystemClock.uptimeMillis();
        if (andPlay) playing = true;
    }

    @Implementation
    protected double getPositionMs(int player) {
        return position();
    }

    @Implementation
    protected double getDurationMs(int player) {
        return durationMs;
    }

    @Implementation
    protected void setVolume(int player, float newVolume) {
        volume = newVolume;
    }

    @Implementation
    protected float getVolume(int player) {
        return volume;
    }

    /** The current position; at the end of the file playback stops there. */
    private double position() {
        if (!playing) return positionMs;
        double now = positionMs + (SystemClock.uptimeMillis() - startedAt);
        if (now >= durationMs) {
            playing = false;
            positionMs = durationMs;
            return durationMs;
        }
        return now;
    }

    private static double probeDurationMs(String path) {
        try {
            Process p = new ProcessBuilder("ffprobe", "-v", "error", "-show_entries", "format=duration",
                    "-of", "default=noprint_wrappers=1:nokey=1", path).redirectErrorStream(true).start();
            String out = new String(p.getInputStream().readAllBytes(), StandardCharsets.UTF_8).trim();
            return p.waitFor() == 0 ? Double.parseDouble(out) * 1000 : 0;
        } catch (IOException | InterruptedException | NumberFormatException e) {
            return 0;
        }
    }
}
