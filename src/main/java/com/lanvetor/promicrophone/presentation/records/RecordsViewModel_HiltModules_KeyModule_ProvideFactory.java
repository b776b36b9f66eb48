/*
 * Supplies the Boolean key-map entry for RecordsViewModel by delegating to KeyModule.provide(),
 * which always returns true.
 */
package com.lanvetor.promicrophone.presentation.records;

import dagger.internal.Factory;

public final class RecordsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  /**
   * Always returns the one shared instance rather than building a new one.
   */
  public static RecordsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return RecordsViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * Holder idiom: class loading builds INSTANCE exactly once, at the first call to create().
   */
  private static final class InstanceHolder {
    private static final RecordsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new RecordsViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
