/*
 * Registers RecordsViewModel in Dagger's view-model maps under a lazy class key. BindsModule maps
 * the key to the instance as a ViewModel, and KeyModule maps the same key to true to mark it as
 * present. The private constructors stop these holders from being instantiated.
 */
package com.lanvetor.promicrophone.presentation.records;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class RecordsViewModel_HiltModules {
  private RecordsViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @HiltViewModelMap
    @LazyClassKey(RecordsViewModel.class)
    public abstract ViewModel binds(RecordsViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @HiltViewModelMap.KeySet
    @LazyClassKey(RecordsViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
