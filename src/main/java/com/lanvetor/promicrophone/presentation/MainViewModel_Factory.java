/*
 * Creates MainViewModel objects from a VoiceInteractor and a StorageRepository. get fetches one of
 * each from the held providers, voice interactor first, and passes them to newInstance, which
 * calls the constructor. create wraps two providers in a new factory. Nothing is cached here, so
 * each get produces a fresh view model.
 */
package com.lanvetor.promicrophone.presentation;

import com.lanvetor.promicrophone.data.repository_impl.StorageRepository;
import com.lanvetor.promicrophone.domain.interactors.VoiceInteractor;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MainViewModel_Factory implements Factory<MainViewModel> {
  private final Provider<VoiceInteractor> voiceInteractorProvider;

  private final Provider<StorageRepository> storageRepositoryProvider;

  public MainViewModel_Factory(Provider<VoiceInteractor> voiceInteractorProvider,
      Provider<StorageRepository> storageRepositoryProvider) {
    this.voiceInteractorProvider = voiceInteractorProvider;
    this.storageRepositoryProvider = storageRepositoryProvider;
  }

  @Override
  public MainViewModel get() {
    // Both dependencies are resolved at call time, so the view model receives whatever the
    // providers return at that moment.
    return newInstance(voiceInteractorProvider.get(), storageRepositoryProvider.get());
  }

  public static MainViewModel_Factory create(Provider<VoiceInteractor> voiceInteractorProvider,
      Provider<StorageRepository> storageRepositoryProvider) {
    return new MainViewModel_Factory(voiceInteractorProvider, storageRepositoryProvider);
  }

  public static MainViewModel newInstance(VoiceInteractor voiceInteractor,
      StorageRepository storageRepository) {
    return new MainViewModel(voiceInteractor, storageRepository);
  }
}
