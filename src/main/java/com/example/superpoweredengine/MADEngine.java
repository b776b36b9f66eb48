/*
 * Java front end for the native audio engine in the MADEngine library: the output mix that the
 * players are attached to, the effects applied to it, and a recorder that writes that mix to a WAV
 * file. Like MADPlayer, each instance gets an integer handle from native code while its fields are
 * initialised, and every public method forwards to a private native method with that handle.
 */
package com.example.superpoweredengine;

public class MADEngine {
    private final int numOfEngine = MADEngineCpp();

    private native int MADEngineCpp();
    private native void delete(int numOfEngine);

    private native void addPlayer(int numOfEngine, int numOfPlayer);
    private native void addEffect(int numOfEngine, int numOfEffect);

    private native void startRecord(int numOfEngine, String path);
    private native void pauseRecord(int numOfEngine);
    private native void stopRecord(int numOfEngine);
    private native boolean isRecording(int numOfEngine);
    private native boolean isRecordingPaused(int numOfEngine);
    private native float getRecordingTime(int numOfEngine);

    public MADEngine() {

    }

    public void addPlayer(MADPlayer player) {
        addPlayer(numOfEngine, player.getNumOfPlayer());
    }

    public void addEffect(MADEffects.MADReverbEffect effect) {
        addEffect(numOfEngine, effect.getNumOfEffect());
    }

    public void addEffect(MADEffects.MADEchoEffect effect) {
        addEffect(numOfEngine, effect.getNumOfEffect());
    }

    public void addEffect(MADEffects.MAD3BandEQEffect effect) {
        addEffect(numOfEngine, effect.getNumOfEffect());
    }

    /**
     * Starts recording the output mix into a new WAV file at path; while a recording of the same
     * path is paused, it resumes into that file instead.
     */
    public void startRecord(String path) {
        startRecord(numOfEngine, path);
    }

    public void pauseRecord() {
        pauseRecord(numOfEngine);
    }

    /**
     * Finishes the WAV file of the open recording, paused or not.
     */
    public void stopRecord() {
        stopRecord(numOfEngine);
    }

    /**
     * True from startRecord until stopRecord, also while paused.
     */
    public boolean isRecording() {
        return isRecording(numOfEngine);
    }

    public boolean isRecordingPaused() {
        return isRecordingPaused(numOfEngine);
    }

    /**
     * Seconds recorded into the open file, summed over its pauses.
     */
    public float getRecordingTime() {
        return getRecordingTime(numOfEngine);
    }

    @Override
    protected void finalize() throws Throwable {
        delete(numOfEngine);

        super.finalize();
    }

    static {
        System.loadLibrary("MADEngine");
    }
}
