/*
 * Stands in for the native echo of the MADEngine library behind MADEffects.MADEchoEffect (a
 * Robolectric shadow, registered in robolectric.properties). Nothing is processed on this host;
 * the effect keeps its switch and parameters.
 */
package com.example.stubs;

import com.example.superpoweredengine.MADEffects;
import java.util.concurrent.atomic.AtomicInteger;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(value = MADEffects.MADEchoEffect.class, isInAndroidSdk = false)
public class ShadowMADEchoEffect {
    private static final AtomicInteger NEXT = new AtomicInteger(1);

    private boolean enabled;
    private float mix;
    private float beats;
    private float decay;

    @Implementation
    protected int MADEchoEffectCpp() {
        return NEXT.getAndIncrement();
    }

    @Implementation
    protected void setEnabled(int effect, boolean enabled) {
        this.enabled = enabled;
    }

    @Implementation
    protected void setMix(int effect, float mix) {
        this.mix = mix;
    }

    @Implementation
    protected float getMix(int effect) {
        return mix;
    }

    @Implementation
    protected void setBeats(int effect, float beats) {
        this.beats = beats;
    }

    @Implementation
    protected void setDecay(int effect, float decay) {
        this.decay = decay;
    }
}
