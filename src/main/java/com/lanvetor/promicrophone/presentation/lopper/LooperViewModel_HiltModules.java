/*
 * Registers LooperViewModel in Hilt's view-model maps under a lazily resolved class key. KeyModule
 * adds a true marker saying the class is injectable, and BindsModule maps the same key to the
 * injected LooperViewModel as a ViewModel.
 */
package com.lanvetor.promicrophone.presentation.lopper;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class LooperViewModel_HiltModules {
  private LooperViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @HiltViewModelMap.KeySet
    @LazyClassKey(LooperViewModel.class)
    public static boolean provide() {
      return true;
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @HiltViewModelMap
    @LazyClassKey(LooperViewModel.class)
    public abstract ViewModel binds(LooperViewModel vm);
  }
}
