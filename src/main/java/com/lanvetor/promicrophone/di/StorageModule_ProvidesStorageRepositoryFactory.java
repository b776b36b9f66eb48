/*
 * Assembles the StorageRepository from five collaborators: a LocalDataSource, mappers for records,
 * loops and audio, and SharedPreferences. The constructor only stores providers. get() resolves
 * all five at call time and passes them, with the StorageModule, to providesStorageRepository,
 * which must return non-null. The mapper, storage and SharedPreferences factories in this package
 * supply exactly these types.
 */
package com.lanvetor.promicrophone.di;

import android.content.SharedPreferences;

import com.lanvetor.promicrophone.data.mapper.AudioMapper;
import com.lanvetor.promicrophone.data.mapper.LoopMapper;
import com.lanvetor.promicrophone.data.mapper.RecordMapper;
import com.lanvetor.promicrophone.data.repository_impl.StorageRepository;
import com.lanvetor.promicrophone.data.storage.module.LocalDataSource;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class StorageModule_ProvidesStorageRepositoryFactory implements Factory<StorageRepository> {
  private final StorageModule module;

  private final Provider<LocalDataSource> localDataSourceProvider;

  private final Provider<RecordMapper> recordMapperProvider;

  private final Provider<LoopMapper> loopMapperProvider;

  private final Provider<AudioMapper> audioMapperProvider;

  private final Provider<SharedPreferences> sharedPreferencesProvider;

  /**
   * Nothing is resolved here. Holding providers instead of values lets the factory exist before
   * any of its dependencies has been built.
   */
  public StorageModule_ProvidesStorageRepositoryFactory(StorageModule module,
      Provider<LocalDataSource> localDataSourceProvider,
      Provider<RecordMapper> recordMapperProvider, Provider<LoopMapper> loopMapperProvider,
      Provider<AudioMapper> audioMapperProvider,
      Provider<SharedPreferences> sharedPreferencesProvider) {
    this.module = module;
    this.localDataSourceProvider = localDataSourceProvider;
    this.recordMapperProvider = recordMapperProvider;
    this.loopMapperProvider = loopMapperProvider;
    this.audioMapperProvider = audioMapperProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  @Override
  public StorageRepository get() {
    // Providers are called left to right: LocalDataSource, then the record, loop and audio
    // mappers, then SharedPreferences. If one throws, the later ones are not resolved and no
    // repository is built.
    return providesStorageRepository(module, localDataSourceProvider.get(), recordMapperProvider.get(), loopMapperProvider.get(), audioMapperProvider.get(), sharedPreferencesProvider.get());
  }

  public static StorageModule_ProvidesStorageRepositoryFactory create(StorageModule module,
      Provider<LocalDataSource> localDataSourceProvider,
      Provider<RecordMapper> recordMapperProvider, Provider<LoopMapper> loopMapperProvider,
      Provider<AudioMapper> audioMapperProvider,
      Provider<SharedPreferences> sharedPreferencesProvider) {
    // Each call makes a new factory; it behaves exactly like the constructor with the same
    // providers.
    return new StorageModule_ProvidesStorageRepositoryFactory(module, localDataSourceProvider, recordMapperProvider, loopMapperProvider, audioMapperProvider, sharedPreferencesProvider);
  }

  public static StorageRepository providesStorageRepository(StorageModule instance,
      LocalDataSource localDataSource, RecordMapper recordMapper, LoopMapper loopMapper,
      AudioMapper audioMapper, SharedPreferences sharedPreferences) {
    // The module receives the dependencies in this fixed order, and a null repository from it
    // throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.providesStorageRepository(localDataSource, recordMapper, loopMapper, audioMapper, sharedPreferences));
  }
}
