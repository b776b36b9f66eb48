/*
 * Java front end for a native audio player in the MADEngine library. Each instance gets an integer
 * handle from native code while its fields are initialised. Every public method forwards its
 * arguments, together with that handle, to a private native method, so all playback state lives on
 * the native side, keyed by the handle. The library is loaded in the static initializer before any
 * instance exists, and the handle is freed in finalize. No argument is checked and no state is
 * cached in Java, so every query goes back to native code.
 */
package com.example.superpoweredengine;

public class MADPlayer {
    /**
     * Assigned before the constructor body runs and never changed afterwards. Every native call
     * passes it, so it identifies this object's native player for the object's whole life.
     */
    private final int numOfPlayer = MADPlayerCpp();

    /**
     * Creates the native player and returns the handle stored above.
     */
    private native int MADPlayerCpp();
    /**
     * Frees the native player. Only finalize calls it.
     */
    private native void delete(int numOfPlayer);

    private native void load(int numOfPlayer, String path, int metaDataSize, int startIndex, boolean immediatePlay);
    private native void playCpp(int numOfPlayer, boolean restart);
    private native void pauseCpp(int numOfPlayer);

    private native void togglePlayback(int numOfPlayer);

    private native boolean isPlayingCpp(int numOfPlayer);

    private native void seek(int numOfPlayer, double percentage);

    private native double getPositionPercent(int numOfPlayer);

    private native void setPosition(int numOfPlayer, double newPosition, boolean relative, boolean andPlay);

    private native double getPositionMs(int numOfPlayer);

    private native double getDurationMs(int numOfPlayer);

    private native boolean loop(int numOfPlayer, double startMs, double lengthMs, boolean startImmediately, boolean useBeat);
    private native boolean loopBetween(int numOfPlayer, double startMs, double endMs, boolean startImmediately, boolean useBeat);
    private native void exitLoop(int numOfPlayer, boolean switchToBeat);
    private native boolean isLooping(int numOfPlayer);
    private native boolean msInLoop(int numOfPlayer, double ms);

    private native void setTempo(int numOfPlayer, double newTempo, boolean adjustPitch);
    private native double getTempo(int numOfPlayer);

    private native void setPitchShift(int numOfPlayer, int newPitch);
    private native int getPitchShift(int numOfPlayer);

    private native void setPitchShiftCents(int numOfPlayer, int newPitch);
    private native int getPitchShiftCents(int numOfPlayer);

    private native void setReverse(int numOfPlayer, boolean isReverse);
    private native boolean isReverse(int numOfPlayer);

    private native double getBPM(int numOfPlayer);
    private native double getCurrentBPM(int numOfPlayer);
    private native double getFirstBeatMsCpp(int numOfPlayer);

    private native float[] getWave(int numOfPlayer);

    private native float getMetricCpp(int numOfPlayer);

    private native void startScratchCpp(int numOfPlayer, boolean andPlay);
    private native void scratchCpp(int numOfPlayer, double percentage, float normalizedOffset);
    private native void endScratchCpp(int numOfPlayer, boolean stayPaused);
    private native boolean isScratchingCpp(int numOfPlayer);

    private native void jogTouchBeginCpp(int numOfPlayer, int firstFingerDown, int oneFingerDown);
    private native void jogTickCpp(int numOfPlayer, int amount, boolean isForward, float normalizedOffset, int oneFingerJustDown, boolean touchAreaTriggered);
    private native void jogTouchEndCpp(int numOfPlayer, float normalizedOffset, boolean triggered);

    private native void setVolume(int numOfPlayer, float newVolume);
    private native float getVolume(int numOfPlayer);

    private native void setCrossfadeVolume(int numOfPlayer, float newVolume);
    private native float getCrossfadeVolume(int numOfPlayer);

    public MADPlayer() {

    }

    /**
     * Exposes the handle so other code can refer to this player by number.
     */
    public int getNumOfPlayer() {
        return numOfPlayer;
    }

    /**
     * The path and the integers go through unchanged, and the native side decides what they mean.
     */
    public void load(String filePath, int metaDataSize, int startIndex, boolean immediatePlay)
    {
        load(numOfPlayer, filePath, metaDataSize, startIndex, immediatePlay);
    }

    public void play(boolean restart)
    {
        playCpp(numOfPlayer, restart);
    }
    public void pause()
    {
        pauseCpp(numOfPlayer);
    }

    /**
     * A single native call, not an isPlaying check followed by play or pause from Java.
     */
    public void togglePlayback()
    {
        togglePlayback(numOfPlayer);
    }

    public boolean isPlaying()
    {
        return isPlayingCpp(numOfPlayer);
    }

    /**
     * Neither seek nor setPosition checks its range in Java. Whatever value is given reaches
     * native code as is.
     */
    public void seek(double percentage)
    {
        seek(numOfPlayer, percentage);
    }

    public double getPositionPercent()
    {
        return getPositionPercent(numOfPlayer);
    }

    public void setPosition(double newPosition, boolean relative, boolean andPlay)
    {
        setPosition(numOfPlayer, newPosition, relative, andPlay);
    }

    public double getPositionMs()
    {
        return getPositionMs(numOfPlayer);
    }

    public double getDurationMs()
    {
        return getDurationMs(numOfPlayer);
    }

    /**
     * Returns the native boolean result unchanged. Java keeps no record of the loop, and isLooping
     * and msInLoop ask native code each time.
     */
    public boolean loop(double startMs, double lengthMs, boolean startImmediately, boolean useBeat)
    {
        return loop(numOfPlayer, startMs, lengthMs, startImmediately, useBeat);
    }
    public boolean loopBetween(double startMs, double endMs, boolean startImmediately, boolean useBeat)
    {
        return loopBetween(numOfPlayer, startMs, endMs, startImmediately, useBeat);
    }
    public void exitLoop(boolean switchToBeat)
    {
        exitLoop(numOfPlayer, switchToBeat);
    }
    public boolean isLooping()
    {
        return isLooping(numOfPlayer);
    }
    public boolean msInLoop(double ms)
    {
        return msInLoop(numOfPlayer, ms);
    }

    public void setTempo(double newTempo, boolean adjustPitch)
    {
        setTempo(numOfPlayer, newTempo, adjustPitch);
    }
    public double getTempo()
    {
        return getTempo(numOfPlayer);
    }

    /**
     * Semitone and cent shifts are two separate integer settings, each with its own setter and
     * getter.
     */
    public void setPitchShift(int newPitch)
    {
        setPitchShift(numOfPlayer, newPitch);
    }
    public int getPitchShift()
    {
        return getPitchShift(numOfPlayer);
    }
    public void setPitchShiftCents(int newPitch)
    {
        setPitchShiftCents(numOfPlayer, newPitch);
    }
    public int getPitchShiftCents()
    {
        return getPitchShiftCents(numOfPlayer);
    }

    public void setReverse(boolean isReverse)
    {
        setReverse(numOfPlayer, isReverse);
    }
    public boolean isReverse()
    {
        return isReverse(numOfPlayer);
    }

    public double getBPM()
    {
        return getBPM(numOfPlayer);
    }
    public double getCurrentBPM()
    {
        return getCurrentBPM(numOfPlayer);
    }
    public double getFirstBeatMs()
    {
        return getFirstBeatMsCpp(numOfPlayer);
    }

    /**
     * Returns whatever array native code produces, with no copying or checking in Java.
     */
    public float[] getWave()
    {
        return getWave(numOfPlayer);
    }

    public float getMetric()
    {
        return getMetricCpp(numOfPlayer);
    }

    /**
     * Scratch control takes three calls, startScratch, scratch and endScratch, passed on in
     * whatever order the caller makes them. Java does not enforce that order, and isScratching
     * reports native state.
     */
    public void startScratch(boolean andPlay)
    {
        startScratchCpp(numOfPlayer, andPlay);
    }
    public void scratch(double percentage, float normalizedOffset)
    {
        scratchCpp(numOfPlayer, percentage, normalizedOffset);
    }
    public void endScratch(boolean stayPaused)
    {
        endScratchCpp(numOfPlayer, stayPaused);
    }

    public boolean isScratching()
    {
        return isScratchingCpp(numOfPlayer);
    }

    /**
     * Jog input follows the same begin, tick and end pattern as scratching, with ordering left to
     * the caller.
     */
    public void jogTouchBegin(int firstFingerDown, int oneFingerDown)
    {
        jogTouchBeginCpp(numOfPlayer, firstFingerDown, oneFingerDown);
    }
    public void jogTick(int amount, boolean isForward, float normalizedOffset, int oneFingerJustDown, boolean touchAreaTriggered)
    {
        jogTickCpp(numOfPlayer, amount, isForward, normalizedOffset, oneFingerJustDown, touchAreaTriggered);
    }
    public void jogTouchEnd(float normalizedOffset, boolean triggered)
    {
        jogTouchEndCpp(numOfPlayer, normalizedOffset, triggered);
    }

    public void setVolume(float newVolume)
    {
        setVolume(numOfPlayer, newVolume);
    }
    public float getVolume()
    {
        return getVolume(numOfPlayer);
    }

    /**
     * The crossfade volume is stored apart from the main volume, and each has its own setter and
     * getter.
     */
    public void setCrossfadeVolume(float newVolume)
    {
        setCrossfadeVolume(numOfPlayer, newVolume);
    }
    public float getCrossfadeVolume()
    {
        return getCrossfadeVolume(numOfPlayer);
    }

    /**
     * Frees the native player when the garbage collector finalizes this object, so the timing is
     * not fixed. The handle must not be used afterwards.
     */
    @Override
    protected  void finalize() throws Throwable {
        delete(numOfPlayer);

        super.finalize();
    }

    static{
        // Runs once when the class is first initialised, so the native methods can link before the
        // first handle is requested. If the library is missing, class initialisation fails with
        // UnsatisfiedLinkError.
        System.loadLibrary("MADEngine");
    }
}
