/*
 * Builds the LocalDataSource on top of a Realm. get() asks the Realm provider first, then hands
 * the Realm and the StorageModule to provideStorage.
 */
package com.lanvetor.promicrophone.di;

import com.lanvetor.promicrophone.data.storage.module.LocalDataSource;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.realm.Realm;

import javax.inject.Provider;

public final class StorageModule_ProvideStorageFactory implements Factory<LocalDataSource> {
  private final StorageModule module;

  private final Provider<Realm> realmProvider;

  public StorageModule_ProvideStorageFactory(StorageModule module, Provider<Realm> realmProvider) {
    this.module = module;
    this.realmProvider = realmProvider;
  }

  @Override
  public LocalDataSource get() {
    // A Realm is fetched on every call, so each LocalDataSource is built around whatever Realm the
    // provider returns at that moment.
    return provideStorage(module, realmProvider.get());
  }

  public static StorageModule_ProvideStorageFactory create(StorageModule module,
      Provider<Realm> realmProvider) {
    return new StorageModule_ProvideStorageFactory(module, realmProvider);
  }

  public static LocalDataSource provideStorage(StorageModule instance, Realm realm) {
    // A null result throws instead of being injected.
    return Preconditions.checkNotNullFromProvides(instance.provideStorage(realm));
  }
}
