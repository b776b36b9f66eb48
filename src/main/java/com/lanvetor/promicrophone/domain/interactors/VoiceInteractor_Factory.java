/*
 * Builds VoiceInteractor objects for the dependency graph. get asks the held provider for a
 * VoiceRepository on every call and passes it to newInstance, so each call yields a new
 * interactor. Reading the provider inside get, not in the constructor, means the repository is
 * only resolved when an interactor is requested.
 */
package com.lanvetor.promicrophone.domain.interactors;

import com.lanvetor.promicrophone.domain.repository.VoiceRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class VoiceInteractor_Factory implements Factory<VoiceInteractor> {
  private final Provider<VoiceRepository> voiceRepositoryProvider;

  public VoiceInteractor_Factory(Provider<VoiceRepository> voiceRepositoryProvider) {
    this.voiceRepositoryProvider = voiceRepositoryProvider;
  }

  @Override
  public VoiceInteractor get() {
    return newInstance(voiceRepositoryProvider.get());
  }

  public static VoiceInteractor_Factory create(Provider<VoiceRepository> voiceRepositoryProvider) {
    return new VoiceInteractor_Factory(voiceRepositoryProvider);
  }

  public static VoiceInteractor newInstance(VoiceRepository voiceRepository) {
    return new VoiceInteractor(voiceRepository);
  }
}
