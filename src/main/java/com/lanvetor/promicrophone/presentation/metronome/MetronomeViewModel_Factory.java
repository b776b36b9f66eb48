/*
 * Builds MetronomeViewModel instances for Dagger: each get call pulls a SharedPref from the stored
 * provider and hands it to the ViewModel constructor, so a new ViewModel is made per call.
 */
package com.lanvetor.promicrophone.presentation.metronome;

import com.lanvetor.promicrophone.data.preferences.SharedPref;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MetronomeViewModel_Factory implements Factory<MetronomeViewModel> {
  private final Provider<SharedPref> sharedPrefProvider;

  public MetronomeViewModel_Factory(Provider<SharedPref> sharedPrefProvider) {
    this.sharedPrefProvider = sharedPrefProvider;
  }

  @Override
  public MetronomeViewModel get() {
    // The provider is queried on every call, so whether callers share one SharedPref depends on
    // the provider's scoping, not on this factory.
    return newInstance(sharedPrefProvider.get());
  }

  public static MetronomeViewModel_Factory create(Provider<SharedPref> sharedPrefProvider) {
    return new MetronomeViewModel_Factory(sharedPrefProvider);
  }

  /**
   * Static entry for callers that already hold a SharedPref and need no provider lookup.
   */
  public static MetronomeViewModel newInstance(SharedPref sharedPref) {
    return new MetronomeViewModel(sharedPref);
  }
}
