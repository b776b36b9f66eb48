/*
 * Wraps KeyModule.provide in a Factory<Boolean>, with create always handing back one shared,
 * stateless instance.
 */
package com.lanvetor.promicrophone.presentation.record_menu;

import dagger.internal.Factory;

public final class EditRecordViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    // Boxes the primitive true from provide into the Boolean the Factory interface requires.
    return provide();
  }

  public static EditRecordViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return EditRecordViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * Holder class defers building INSTANCE until create first reads it, relying on class
   * initialisation running once.
   */
  private static final class InstanceHolder {
    private static final EditRecordViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new EditRecordViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
