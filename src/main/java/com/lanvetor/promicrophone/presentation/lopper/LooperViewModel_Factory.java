/*
 * Builds LooperViewModel instances for Dagger from six dependencies: audio, asset, preference,
 * storage, file and billing objects, each behind its own Provider. The constructor and create only
 * store the providers, so nothing is resolved until get runs. get then fetches each provider once
 * and passes the results to newInstance in constructor order.
 */
package com.lanvetor.promicrophone.presentation.lopper;

import com.lanvetor.promicrophone.data.manager.asset.AssetsManager;
import com.lanvetor.promicrophone.data.manager.audio.AudioManager;
import com.lanvetor.promicrophone.data.manager.file.FileManager;
import com.lanvetor.promicrophone.data.preferences.SharedPref;
import com.lanvetor.promicrophone.data.repository_impl.StorageRepository;
import com.lanvetor.promicrophone.presentation.offer.billing_utils.billing_contract.BillingContract;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LooperViewModel_Factory implements Factory<LooperViewModel> {
  private final Provider<AudioManager> audioProvider;

  private final Provider<AssetsManager> assetsManagerProvider;

  private final Provider<SharedPref> sharedPrefProvider;

  private final Provider<StorageRepository> storageProvider;

  private final Provider<FileManager> fileManagerProvider;

  /**
   * This provides the BillingContract binding, the same interface that MainViewModel and
   * MainMenuFragment receive.
   */
  private final Provider<BillingContract> billingInteractorProvider;

  public LooperViewModel_Factory(Provider<AudioManager> audioProvider,
      Provider<AssetsManager> assetsManagerProvider, Provider<SharedPref> sharedPrefProvider,
      Provider<StorageRepository> storageProvider, Provider<FileManager> fileManagerProvider,
      Provider<BillingContract> billingInteractorProvider) {
    this.audioProvider = audioProvider;
    this.assetsManagerProvider = assetsManagerProvider;
    this.sharedPrefProvider = sharedPrefProvider;
    this.storageProvider = storageProvider;
    this.fileManagerProvider = fileManagerProvider;
    this.billingInteractorProvider = billingInteractorProvider;
  }

  @Override
  public LooperViewModel get() {
    // Each call makes one fresh get on every provider, so unscoped bindings give each
    // LooperViewModel its own dependency objects.
    return newInstance(audioProvider.get(), assetsManagerProvider.get(), sharedPrefProvider.get(), storageProvider.get(), fileManagerProvider.get(), billingInteractorProvider.get());
  }

  public static LooperViewModel_Factory create(Provider<AudioManager> audioProvider,
      Provider<AssetsManager> assetsManagerProvider, Provider<SharedPref> sharedPrefProvider,
      Provider<StorageRepository> storageProvider, Provider<FileManager> fileManagerProvider,
      Provider<BillingContract> billingInteractorProvider) {
    // create returns a new factory on every call and keeps no cache of providers.
    return new LooperViewModel_Factory(audioProvider, assetsManagerProvider, sharedPrefProvider, storageProvider, fileManagerProvider, billingInteractorProvider);
  }

  public static LooperViewModel newInstance(AudioManager audio, AssetsManager assetsManager,
      SharedPref sharedPref, StorageRepository storage, FileManager fileManager,
      BillingContract billingInteractor) {
    // The argument order must match LooperViewModel's constructor. All six types differ, so the
    // compiler checks every position.
    return new LooperViewModel(audio, assetsManager, sharedPref, storage, fileManager, billingInteractor);
  }
}
