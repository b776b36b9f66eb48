/*
 * Builds EqViewModel instances for Dagger from a SharedPref and an AudioManager, each taken from
 * its own Provider when get runs.
 */
package com.lanvetor.promicrophone.presentation.eq;

import com.lanvetor.promicrophone.data.manager.audio.AudioManager;
import com.lanvetor.promicrophone.data.preferences.SharedPref;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EqViewModel_Factory implements Factory<EqViewModel> {
  private final Provider<SharedPref> sharedPrefProvider;

  private final Provider<AudioManager> audioProvider;

  public EqViewModel_Factory(Provider<SharedPref> sharedPrefProvider,
      Provider<AudioManager> audioProvider) {
    this.sharedPrefProvider = sharedPrefProvider;
    this.audioProvider = audioProvider;
  }

  @Override
  public EqViewModel get() {
    // Both providers are asked again on every call, so whether view models share these objects
    // depends on how those bindings are scoped.
    return newInstance(sharedPrefProvider.get(), audioProvider.get());
  }

  public static EqViewModel_Factory create(Provider<SharedPref> sharedPrefProvider,
      Provider<AudioManager> audioProvider) {
    return new EqViewModel_Factory(sharedPrefProvider, audioProvider);
  }

  /**
   * This is the static path for callers that already hold both dependencies, and its argument
   * order follows the EqViewModel constructor.
   */
  public static EqViewModel newInstance(SharedPref sharedPref, AudioManager audio) {
    return new EqViewModel(sharedPref, audio);
  }
}
