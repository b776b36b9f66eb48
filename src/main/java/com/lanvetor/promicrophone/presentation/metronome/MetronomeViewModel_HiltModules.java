/*
 * Registers MetronomeViewModel in two Dagger map multibindings, both keyed by its class: one maps
 * the key to the ViewModel itself, the other maps the same key to true.
 */
package com.lanvetor.promicrophone.presentation.metronome;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class MetronomeViewModel_HiltModules {
  private MetronomeViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Adds no construction logic of its own; the map entry reuses MetronomeViewModel's existing
     * binding, exposed under the ViewModel supertype.
     */
    @Binds
    @IntoMap
    @HiltViewModelMap
    @LazyClassKey(MetronomeViewModel.class)
    public abstract ViewModel binds(MetronomeViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * The constant true carries no data; only the presence of this key in the map matters.
     */
    @Provides
    @IntoMap
    @HiltViewModelMap.KeySet
    @LazyClassKey(MetronomeViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
