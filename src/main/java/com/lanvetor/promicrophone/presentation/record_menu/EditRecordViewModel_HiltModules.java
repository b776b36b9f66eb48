/*
 * Registers EditRecordViewModel in two Dagger map multibindings keyed by its class: one maps the
 * key to the ViewModel instance, the other maps the same key to true.
 */
package com.lanvetor.promicrophone.presentation.record_menu;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class EditRecordViewModel_HiltModules {
  private EditRecordViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Adds no construction logic; the map entry reuses EditRecordViewModel's own binding under the
     * ViewModel supertype.
     */
    @Binds
    @IntoMap
    @HiltViewModelMap
    @LazyClassKey(EditRecordViewModel.class)
    public abstract ViewModel binds(EditRecordViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * Only the key's presence matters in this Boolean map; the value is always true.
     */
    @Provides
    @IntoMap
    @HiltViewModelMap.KeySet
    @LazyClassKey(EditRecordViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
