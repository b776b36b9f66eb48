/*
 * Builds EditRecordViewModel instances for Dagger: each get call pulls a StorageRepository and a
 * FileManager from their providers and passes them, in that order, to the ViewModel constructor.
 */
package com.lanvetor.promicrophone.presentation.record_menu;

import com.lanvetor.promicrophone.data.manager.file.FileManager;
import com.lanvetor.promicrophone.data.repository_impl.StorageRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EditRecordViewModel_Factory implements Factory<EditRecordViewModel> {
  /**
   * Held as a Provider so the repository is looked up only when a ViewModel is actually built.
   */
  private final Provider<StorageRepository> storageRepositoryProvider;

  private final Provider<FileManager> fileManagerProvider;

  public EditRecordViewModel_Factory(Provider<StorageRepository> storageRepositoryProvider,
      Provider<FileManager> fileManagerProvider) {
    this.storageRepositoryProvider = storageRepositoryProvider;
    this.fileManagerProvider = fileManagerProvider;
  }

  @Override
  public EditRecordViewModel get() {
    // Both providers are queried on every call; if either throws, no ViewModel is created and the
    // error reaches the caller.
    return newInstance(storageRepositoryProvider.get(), fileManagerProvider.get());
  }

  public static EditRecordViewModel_Factory create(
      Provider<StorageRepository> storageRepositoryProvider,
      Provider<FileManager> fileManagerProvider) {
    return new EditRecordViewModel_Factory(storageRepositoryProvider, fileManagerProvider);
  }

  /**
   * Static path for callers holding both dependencies; parameter order must match the
   * EditRecordViewModel constructor exactly.
   */
  public static EditRecordViewModel newInstance(StorageRepository storageRepository,
      FileManager fileManager) {
    return new EditRecordViewModel(storageRepository, fileManager);
  }
}
