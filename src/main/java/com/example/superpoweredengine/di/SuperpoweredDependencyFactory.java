/*
 * Hands out MAD objects: a player, an engine and three effects (three-band EQ, reverb, echo). The
 * fields are static, so every SuperpoweredDependencyFactory object shares the same cached engine
 * and effects. Each of those four getters creates its object on the first call and returns that
 * same object afterwards.
 */
package com.example.superpoweredengine.di;

import com.example.superpoweredengine.MADEffects.MAD3BandEQEffect;
import com.example.superpoweredengine.MADEffects.MADEchoEffect;
import com.example.superpoweredengine.MADEffects.MADReverbEffect;
import com.example.superpoweredengine.MADEngine;
import com.example.superpoweredengine.MADPlayer;

public class SuperpoweredDependencyFactory {
    private static MADPlayer madPlayerInstance;
    private static MADEngine madEngineInstance;
    private static MAD3BandEQEffect madNBandEQEffect;
    private static MADReverbEffect madReverbEffect;
    private static MADEchoEffect madEchoEffect;

    public MADPlayer getMADPlayerInstance() {
        if (madPlayerInstance == null) madPlayerInstance = new MADPlayer();
        return new MADPlayer();
    }

    public MADEngine getMADEngineInstance(){
        // The null check is the only guard. The object is built on the first call, and later calls
        // from any factory instance reuse it.
        if (madEngineInstance == null) madEngineInstance = new MADEngine();
        return madEngineInstance;
    }

    public MAD3BandEQEffect getMADNBandEQEffect() {
        if (madNBandEQEffect == null) madNBandEQEffect = new MAD3BandEQEffect();
        return madNBandEQEffect;
    }

    public MADReverbEffect getMADReverbEffect() {
        if (madReverbEffect == null) madReverbEffect = new MADReverbEffect();
        return madReverbEffect;
    }

    public MADEchoEffect getMadEchoEffect() {
        if (madEchoEffect == null) madEchoEffect = new MADEchoEffect();
        return madEchoEffect;
    }

}
