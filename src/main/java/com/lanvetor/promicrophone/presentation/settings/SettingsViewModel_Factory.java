/*
 * Builds SettingsViewModel instances for Dagger. Each get() reads the preferences provider and
 * then the AudioManager provider, and passes both to the constructor in that order. The providers
 * are fixed at construction.
 */
package com.lanvetor.promicrophone.presentation.settings;

import com.lanvetor.promicrophone.data.manager.audio.AudioManager;
import com.lanvetor.promicrophone.data.preferences.SharedPref;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SettingsViewModel_Factory implements Factory<SettingsViewModel> {
  private final Provider<SharedPref> sharedPrefProvider;

  private final Provider<AudioManager> audioManagerProvider;

  public SettingsViewModel_Factory(Provider<SharedPref> sharedPrefProvider,
      Provider<AudioManager> audioManagerProvider) {
    this.sharedPrefProvider = sharedPrefProvider;
    this.audioManagerProvider = audioManagerProvider;
  }

  @Override
  public SettingsViewModel get() {
    // Both providers are read on every call, so each call yields a new view model.
    return newInstance(sharedPrefProvider.get(), audioManagerProvider.get());
  }

  public static SettingsViewModel_Factory create(Provider<SharedPref> sharedPrefProvider,
      Provider<AudioManager> audioManagerProvider) {
    return new SettingsViewModel_Factory(sharedPrefProvider, audioManagerProvider);
  }

  public static SettingsViewModel newInstance(SharedPref sharedPref, AudioManager audioManager) {
    return new SettingsViewModel(sharedPref, audioManager);
  }
}
