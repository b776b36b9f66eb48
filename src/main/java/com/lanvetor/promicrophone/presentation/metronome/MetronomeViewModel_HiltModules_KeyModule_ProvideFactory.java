/*
 * Wraps KeyModule.provide in a Factory<Boolean>; the factory holds no state, so create always
 * returns one shared instance.
 */
package com.lanvetor.promicrophone.presentation.metronome;

import dagger.internal.Factory;

public final class MetronomeViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    // Boxes the primitive true from provide into the Boolean the Factory interface requires.
    return provide();
  }

  public static MetronomeViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return MetronomeViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The nested holder keeps INSTANCE from being built until create first reads it, relying on
   * class initialisation running only once.
   */
  private static final class InstanceHolder {
    private static final MetronomeViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new MetronomeViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
