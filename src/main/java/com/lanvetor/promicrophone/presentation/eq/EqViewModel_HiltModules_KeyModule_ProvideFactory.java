/*
 * Supplies KeyModule's Boolean marker to Dagger through one shared, stateless factory. create
 * hands out the single held instance, and get delegates to KeyModule.provide, which always yields
 * true.
 */
package com.lanvetor.promicrophone.presentation.eq;

import dagger.internal.Factory;

public final class EqViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static EqViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return EqViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    /**
     * The holder class is initialized on first access, which makes INSTANCE lazy and thread-safe
     * under JVM class-loading rules without locking.
     */
    private static final EqViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new EqViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
