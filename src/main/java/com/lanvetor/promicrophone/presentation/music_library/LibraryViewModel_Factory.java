/*
 * Builds LibraryViewModel instances for Dagger by pulling an ExternalAudioManager and an
 * AudioManager from their providers on each get call and passing both to the constructor.
 */
package com.lanvetor.promicrophone.presentation.music_library;

import com.lanvetor.promicrophone.data.manager.audio.AudioManager;
import com.lanvetor.promicrophone.data.manager.audio.ExternalAudioManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LibraryViewModel_Factory implements Factory<LibraryViewModel> {
  /**
   * Provider rather than a held instance, so lookup is deferred to each get call and scoping is
   * decided by the binding.
   */
  private final Provider<ExternalAudioManager> exAudioManagerProvider;

  private final Provider<AudioManager> audioManagerProvider;

  public LibraryViewModel_Factory(Provider<ExternalAudioManager> exAudioManagerProvider,
      Provider<AudioManager> audioManagerProvider) {
    this.exAudioManagerProvider = exAudioManagerProvider;
    this.audioManagerProvider = audioManagerProvider;
  }

  @Override
  public LibraryViewModel get() {
    // Arguments are fetched in constructor order: external manager first, then AudioManager; a
    // failure in either provider propagates before any ViewModel is built.
    return newInstance(exAudioManagerProvider.get(), audioManagerProvider.get());
  }

  public static LibraryViewModel_Factory create(
      Provider<ExternalAudioManager> exAudioManagerProvider,
      Provider<AudioManager> audioManagerProvider) {
    return new LibraryViewModel_Factory(exAudioManagerProvider, audioManagerProvider);
  }

  /**
   * Static path for callers holding both managers already, skipping provider lookups; argument
   * order must match the LibraryViewModel constructor.
   */
  public static LibraryViewModel newInstance(ExternalAudioManager exAudioManager,
      AudioManager audioManager) {
    return new LibraryViewModel(exAudioManager, audioManager);
  }
}
