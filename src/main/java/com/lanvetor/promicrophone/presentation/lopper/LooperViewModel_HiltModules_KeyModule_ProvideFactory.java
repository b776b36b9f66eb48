/*
 * Supplies the LooperViewModel key marker to Dagger through one shared, stateless factory. create
 * returns the single held instance, and get delegates to KeyModule.provide, which always returns
 * true.
 */
package com.lanvetor.promicrophone.presentation.lopper;

import dagger.internal.Factory;

public final class LooperViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static LooperViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return LooperViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    /**
     * Loading the holder class on first use makes this instance lazy and thread-safe through JVM
     * class initialization.
     */
    private static final LooperViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new LooperViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
