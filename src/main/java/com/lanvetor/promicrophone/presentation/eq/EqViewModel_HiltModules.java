/*
 * Registers EqViewModel in Hilt's view-model maps under a lazily resolved class key. KeyModule
 * contributes a true marker saying the class is injectable, and BindsModule maps the same key to
 * the injected EqViewModel as a ViewModel.
 */
package com.lanvetor.promicrophone.presentation.eq;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class EqViewModel_HiltModules {
  private EqViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @HiltViewModelMap.KeySet
    @LazyClassKey(EqViewModel.class)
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
    @LazyClassKey(EqViewModel.class)
    public abstract ViewModel binds(EqViewModel vm);
  }
}
