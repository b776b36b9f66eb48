/*
 * Stands in for the native three-band EQ of the MADEngine library behind
 * MADEffects.MAD3BandEQEffect (a Robolectric shadow, registered in robolectric.properties).
 * Nothing is processed on this host; the effect keeps its switch and its band gains (1: flat).
 */
package com.example.stubs;

import com.example.superpoweredengine.MADEffects;
import java.util.concurrent.atomic.AtomicInteger;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(value = MADEffects.MAD3BandEQEffect.class, isInAndroidSdk = false)
public class ShadowMAD3BandEQEffect {
    private static final AtomicInteger NEXT = new AtomicInteger(1);

    private boolean enabled;
    private final float[] gains = {1f, 1f, 1f};

    @Implementation
    protected int MAD3BandEQEffectCpp() {
        return NEXT.getAndIncrement();
    }

    @Implementation
    protected void setEnabled(int effect, boolean enabled) {
        this.enabled = enabled;
    }

    @Implementation
    protected void setGain(int effect, int band, float gain) {
        gains[band] = gain;
    }
}
