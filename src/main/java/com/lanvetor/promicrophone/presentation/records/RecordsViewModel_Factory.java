/*
 * Builds RecordsViewModel instances for Dagger. Each get() pulls one value from each of four
 * providers (storage, audio, converter, preferences) and passes them to the constructor in that
 * order. The providers are fixed at construction, so their own scoping decides whether the
 * dependencies are shared between view models.
 */
package com.lanvetor.promicrophone.presentation.records;

import com.lanvetor.promicrophone.data.manager.audio.AudioManager;
import com.lanvetor.promicrophone.data.manager.audio.ConverterWav;
import com.lanvetor.promicrophone.data.preferences.SharedPref;
import com.lanvetor.promicrophone.data.repository_impl.StorageRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RecordsViewModel_Factory implements Factory<RecordsViewModel> {
  private final Provider<StorageRepository> storageRepositoryProvider;

  private final Provider<AudioManager> audioManagerProvider;

  private final Provider<ConverterWav> converterWavProvider;

  private final Provider<SharedPref> sharedPrefProvider;

  public RecordsViewModel_Factory(Provider<StorageRepository> storageRepositoryProvider,
      Provider<AudioManager> audioManagerProvider, Provider<ConverterWav> converterWavProvider,
      Provider<SharedPref> sharedPrefProvider) {
    this.storageRepositoryProvider = storageRepositoryProvider;
    this.audioManagerProvider = audioManagerProvider;
    this.converterWavProvider = converterWavProvider;
    this.sharedPrefProvider = sharedPrefProvider;
  }

  @Override
  public RecordsViewModel get() {
    // Every provider is read on each call, so each get() returns a new view model. The argument
    // order must match the constructor's parameter order.
    return newInstance(storageRepositoryProvider.get(), audioManagerProvider.get(), converterWavProvider.get(), sharedPrefProvider.get());
  }

  /**
   * Static equivalent of the constructor; it adds no caching.
   */
  public static RecordsViewModel_Factory create(
      Provider<StorageRepository> storageRepositoryProvider,
      Provider<AudioManager> audioManagerProvider, Provider<ConverterWav> converterWavProvider,
      Provider<SharedPref> sharedPrefProvider) {
    return new RecordsViewModel_Factory(storageRepositoryProvider, audioManagerProvider, converterWavProvider, sharedPrefProvider);
  }

  /**
   * Skips the providers so a caller can hand over ready-made dependencies directly.
   */
  public static RecordsViewModel newInstance(StorageRepository storageRepository,
      AudioManager audioManager, ConverterWav converterWav, SharedPref sharedPref) {
    return new RecordsViewModel(storageRepository, audioManager, converterWav, sharedPref);
  }
}
