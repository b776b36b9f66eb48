/*
 * Wraps KeyModule.provide in a Factory<Boolean>; create always returns one shared instance because
 * the factory holds no state.
 */
package com.lanvetor.promicrophone.presentation.recording;

import dagger.internal.Factory;

public final class RecordingViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  /**
   * Returns the holder's single instance instead of allocating a new factory per call.
   */
  public static RecordingViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return RecordingViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * Holder class defers building INSTANCE until create first reads it, relying on class
   * initialisation running only once.
   */
  private static final class InstanceHolder {
    private static final RecordingViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new RecordingViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
