/*
 * Java front ends for the native effects of the MADEngine library, which MADEngine.addEffect
 * applies to the output mix. Like MADPlayer, each effect gets an integer handle from native code
 * while its fields are initialised and forwards every call, with that handle, to a private native
 * method. A disabled effect passes the mix through unchanged.
 */
package com.example.superpoweredengine;

/**
 * MADEffects holds no state of its own; it only groups the three effect classes that
 * MADEngine.addEffect accepts.
 */
public class MADEffects {

    public static class MADReverbEffect {
        /**
         * The handle is final and set once per instance. MADEngine keeps only this integer (from
         * getNumOfEffect), not the Java object.
         */
        private final int numOfEffect = MADReverbEffectCpp();

        /**
         * Every native method takes the handle as an argument instead of reading the field, so
         * each wrapper below passes numOfEffect explicitly.
         */
        private native int MADReverbEffectCpp();
        private native void delete(int numOfEffect);
        private native void setEnabled(int numOfEffect, boolean enabled);
        private native void setMix(int numOfEffect, float mix);
        private native float getMix(int numOfEffect);
        private native void setWidth(int numOfEffect, float width);
        private native float getWidth(int numOfEffect);
        private native void setDamp(int numOfEffect, float damp);
        private native float getDamp(int numOfEffect);
        private native void setRoomSize(int numOfEffect, float roomSize);
        private native float getRoomSize(int numOfEffect);

        public int getNumOfEffect() {
            return numOfEffect;
        }

        public void setEnabled(boolean enabled) {
            setEnabled(numOfEffect, enabled);
        }

        /**
         * The value goes to native code as given; nothing on the Java side checks its range.
         */
        public void setMix(float mix) {
            setMix(numOfEffect, mix);
        }

        public float getMix() {
            return getMix(numOfEffect);
        }

        public void setWidth(float width) {
            setWidth(numOfEffect, width);
        }

        public float getWidth() {
            return getWidth(numOfEffect);
        }

        public void setDamp(float damp) {
            setDamp(numOfEffect, damp);
        }

        public float getDamp() {
            return getDamp(numOfEffect);
        }

        public void setRoomSize(float roomSize) {
            setRoomSize(numOfEffect, roomSize);
        }

        public float getRoomSize() {
            return getRoomSize(numOfEffect);
        }

        /**
         * The object has no explicit release method. The native effect lives until the collector
         * finalizes this object; then delete gets the same handle that addEffect was given.
         */
        @Override
        protected void finalize() throws Throwable {
            delete(numOfEffect);

            super.finalize();
        }

        static {
            // The class initialiser runs before the first instance's field initialiser calls the
            // native constructor, so the library is loaded by then. Each effect class loads it, so
            // any of them can be used first. Later loads of the same library name are ignored.
            System.loadLibrary("MADEngine");
        }
    }

    public static class MADEchoEffect {
        /**
         * Same handle pattern as the reverb, with beats and decay in place of width, damp and room
         * size.
         */
        private final int numOfEffect = MADEchoEffectCpp();

        private native int MADEchoEffectCpp();
        private native void delete(int numOfEffect);
        private native void setEnabled(int numOfEffect, boolean enabled);
        private native void setMix(int numOfEffect, float mix);
        private native float getMix(int numOfEffect);
        private native void setBeats(int numOfEffect, float beats);
        private native float getBeats(int numOfEffect);
        private native void setDecay(int numOfEffect, float decay);
        private native float getDecay(int numOfEffect);

        public int getNumOfEffect() {
            return numOfEffect;
        }

        public void setEnabled(boolean enabled) {
            setEnabled(numOfEffect, enabled);
        }

        public void setMix(float mix) {
            setMix(numOfEffect, mix);
        }

        public float getMix() {
            return getMix(numOfEffect);
        }

        public void setBeats(float beats) {
            setBeats(numOfEffect, beats);
        }

        public float getBeats() {
            return getBeats(numOfEffect);
        }

        public void setDecay(float decay) {
            setDecay(numOfEffect, decay);
        }

        public float getDecay() {
            return getDecay(numOfEffect);
        }

        @Override
        protected void finalize() throws Throwable {
            delete(numOfEffect);

            super.finalize();
        }

        static {
            System.loadLibrary("MADEngine");
        }
    }

    public static class MAD3BandEQEffect {
        /**
         * Native code receives the ordinal, so LOW is 0, MID is 1 and HIGH is 2. Reordering these
         * constants changes which band a call sets.
         */
        public enum BandType {
            LOW, MID, HIGH
        }

        /**
         * The EQ has setters only, so gains cannot be read back from native code.
         */
        private final int numOfEffect = MAD3BandEQEffectCpp();

        private native int MAD3BandEQEffectCpp();
        private native void delete(int numOfEffect);
        private native void setEnabled(int numOfEffect, boolean enabled);
        private native void setGain(int numOfEffect, int band, float gain);

        public int getNumOfEffect() {
            return numOfEffect;
        }

        public void setEnabled(boolean enabled) {
            setEnabled(numOfEffect, enabled);
        }

        /**
         * Linear gain of one band: 1 leaves it flat, 0 silences it.
         */
        public void setGain(BandType band, float gain) {
            // For example, setGain(BandType.HIGH, 0.5f) sends band 2 with gain 0.5. A null band
            // throws NullPointerException at ordinal() before anything reaches native code.
            setGain(numOfEffect, band.ordinal(), gain);
        }

        @Override
        protected void finalize() throws Throwable {
            delete(numOfEffect);

            super.finalize();
        }

        static {
            // Loaded here too, so the EQ works even when no other effect class has been
            // initialised.
            System.loadLibrary("MADEngine");
        }
    }
}
