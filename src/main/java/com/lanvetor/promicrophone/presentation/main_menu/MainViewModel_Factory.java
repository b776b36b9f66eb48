/*
 * Builds MainViewModel instances for Dagger from preferences, audio, storage, billing and file
 * dependencies, each held behind its own Provider. Construction and create only store the
 * providers. get resolves all five at once and hands them to newInstance, whose argument order
 * mirrors the MainViewModel constructor.
 */
package com.lanvetor.promicrophone.presentation.main_menu;

import com.lanvetor.promicrophone.data.manager.audio.AudioManager;
import com.lanvetor.promicrophone.data.manager.file.FileManager;
import com.lanvetor.promicrophone.data.preferences.SharedPref;
import com.lanvetor.promicrophone.data.repository_impl.StorageRepository;
import com.lanvetor.promicrophone.presentation.offer.billing_utils.billing_contract.BillingContract;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MainViewModel_Factory implements Factory<MainViewModel> {
  private final Provider<SharedPref> sharedPrefProvider;

  private final Provider<AudioManager> audioManagerProvider;

  private final Provider<StorageRepository> storageProvider;

  /**
   * This is the same BillingContract binding that LooperViewModel and MainMenuFragment receive.
   */
  private final Provider<BillingContract> billingInteractorProvider;

  private final Provider<FileManager> fileManagerProvider;

  public MainViewModel_Factory(Provider<SharedPref> sharedPrefProvider,
      Provider<AudioManager> audioManagerProvider, Provider<StorageRepository> storageProvider,
      Provider<BillingContract> billingInteractorProvider,
      Provider<FileManager> fileManagerProvider) {
    this.sharedPrefProvider = sharedPrefProvider;
    this.audioManagerProvider = audioManagerProvider;
    this.storageProvider = storageProvider;
    this.billingInteractorProvider = billingInteractorProvider;
    this.fileManagerProvider = fileManagerProvider;
  }

  @Override
  public MainViewModel get() {
    // Providers are resolved in constructor order on every call, and nothing is cached between
    // view models.
    return newInstance(sharedPrefProvider.get(), audioManagerProvider.get(), storageProvider.get(), billingInteractorProvider.get(), fileManagerProvider.get());
  }

  public static MainViewModel_Factory create(Provider<SharedPref> sharedPrefProvider,
      Provider<AudioManager> audioManagerProvider, Provider<StorageRepository> storageProvider,
      Provider<BillingContract> billingInteractorProvider,
      Provider<FileManager> fileManagerProvider) {
    // create returns a new factory each time, holding the given providers unchanged.
    return new MainViewModel_Factory(sharedPrefProvider, audioManagerProvider, storageProvider, billingInteractorProvider, fileManagerProvider);
  }

  public static MainViewModel newInstance(SharedPref sharedPref, AudioManager audioManager,
      StorageRepository storage, BillingContract billingInteractor, FileManager fileManager) {
    // The five parameter types all differ, so the compiler catches any argument placed in the
    // wrong position.
    return new MainViewModel(sharedPref, audioManager, storage, billingInteractor, fileManager);
  }
}
