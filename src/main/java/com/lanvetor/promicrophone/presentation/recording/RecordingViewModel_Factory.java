/*
 * Builds RecordingViewModel instances for Dagger: each get call pulls five dependencies from their
 * providers (preferences, audio manager, storage repository, file manager and billing contract)
 * and passes them to the constructor. Nothing is cached between calls, so every get returns a new
 * ViewModel, while whether the dependencies themselves are shared is left to each provider's
 * scoping.
 */
package com.lanvetor.promicrophone.presentation.recording;

import com.lanvetor.promicrophone.data.manager.audio.AudioManager;
import com.lanvetor.promicrophone.data.manager.file.FileManager;
import com.lanvetor.promicrophone.data.preferences.SharedPref;
import com.lanvetor.promicrophone.data.repository_impl.StorageRepository;
import com.lanvetor.promicrophone.presentation.offer.billing_utils.billing_contract.BillingContract;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RecordingViewModel_Factory implements Factory<RecordingViewModel> {
  private final Provider<SharedPref> sharedPrefProvider;

  private final Provider<AudioManager> audioManagerProvider;

  private final Provider<StorageRepository> storageProvider;

  private final Provider<FileManager> fileManagerProvider;

  /**
   * Supplies the BillingContract, the same type OfferActivity receives by field injection, so both
   * share an instance only if its binding is scoped.
   */
  private final Provider<BillingContract> billingInteractorProvider;

  /**
   * The five providers are stored in the constructor's parameter order, which must stay in step
   * with newInstance and RecordingViewModel.
   */
  public RecordingViewModel_Factory(Provider<SharedPref> sharedPrefProvider,
      Provider<AudioManager> audioManagerProvider, Provider<StorageRepository> storageProvider,
      Provider<FileManager> fileManagerProvider,
      Provider<BillingContract> billingInteractorProvider) {
    this.sharedPrefProvider = sharedPrefProvider;
    this.audioManagerProvider = audioManagerProvider;
    this.storageProvider = storageProvider;
    this.fileManagerProvider = fileManagerProvider;
    this.billingInteractorProvider = billingInteractorProvider;
  }

  @Override
  public RecordingViewModel get() {
    // Providers are called left to right; if any one throws, the earlier lookups are discarded and
    // no ViewModel is built.
    return newInstance(sharedPrefProvider.get(), audioManagerProvider.get(), storageProvider.get(), fileManagerProvider.get(), billingInteractorProvider.get());
  }

  public static RecordingViewModel_Factory create(Provider<SharedPref> sharedPrefProvider,
      Provider<AudioManager> audioManagerProvider, Provider<StorageRepository> storageProvider,
      Provider<FileManager> fileManagerProvider,
      Provider<BillingContract> billingInteractorProvider) {
    return new RecordingViewModel_Factory(sharedPrefProvider, audioManagerProvider, storageProvider, fileManagerProvider, billingInteractorProvider);
  }

  /**
   * Static path for callers holding all five dependencies; argument order must match the
   * RecordingViewModel constructor, and swapping two same-typed positions would not be caught at
   * compile time only if types coincide, which here they do not.
   */
  public static RecordingViewModel newInstance(SharedPref sharedPref, AudioManager audioManager,
      StorageRepository storageRepository, FileManager fileManager,
      BillingContract billingInteractor) {
    return new RecordingViewModel(sharedPref, audioManager, storageRepository, fileManager, billingInteractor);
  }
}
