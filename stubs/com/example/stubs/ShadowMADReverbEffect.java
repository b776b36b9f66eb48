/*
 * Stands in for the native reverb of the MADEngine library behind MADEffects.MADReverbEffect (a
 * Robolectric shadow, registered in robolectric.properties). Nothing is processed on this host;
 * the effect keeps its switch and parameters.
 */
package com.example.stubs;

import com.example.superpoweredengine.MADEffects;
import java.util.concurrent.atomic.AtomicInteger;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(value = MADEffects.MADReverbEffect.class, isInAndroidSdk = false)
public class ShadowMADReverbEffect {
    private static final AtomicInteger NEXT = new AtomicInteger(1);

    private boolean enabled;
    private float mix;
    private float width;
    private float damp;
    private float roomSize;

    @Implementation
    protected int MADReverbEffectCpp() {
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
    protected void setWidth(int effect, float width) {
        this.width = width;
    }

    @Implementation
    protected void setDamp(int effect, float damp) {
        this.damp = damp;
    }

    @Implementation
    protected void setRoomSize(int effect, float roomSize) {
        this.roomSize = roomSize;
    }
}
