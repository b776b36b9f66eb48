/*
 * Stands in for the WaveRecorder library's recording settings; the app sets only the sample rate.
 */
package com.github.squti.androidwaverecorder;

public class WaveConfig {
    private int sampleRate = 44100;

    public int getSampleRate() {
        return sampleRate;
    }

    public void setSampleRate(int sampleRate) {
        this.sampleRate = sampleRate;
    }
}
