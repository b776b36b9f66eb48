/*
 * Dagger factory that builds a StorageRepository from four providers, one for each constructor
 * dependency. create stores the providers. Each get call asks every provider for a value and
 * passes the results to newInstance, which calls the constructor in a fixed argument order.
 */
package com.lanvetor.promicrophone.data.repository;

import com.lanvetor.promicrophone.data.mapper.AudioMapper;
import com.lanvetor.promicrophone.data.mapper.LoopMapper;
import com.lanvetor.promicrophone.data.mapper.RecordMapper;
import com.lanvetor.promicrophone.data.storage.module.LocalDataSource;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class StorageRepository_Factory implements Factory<StorageRepository> {
  /**
   * The providers are held rather than resolved, so dependencies are fetched on each get call and
   * not when the factory is constructed.
   */
  private final Provider<LocalDataSource> localDataSourceProvider;

  private final Provider<RecordMapper> recordMapperProvider;

  private final Provider<LoopMapper> loopMapperProvider;

  private final Provider<AudioMapper> audioMapperProvider;

  public StorageRepository_Factory(Provider<LocalDataSource> localDataSourceProvider,
      Provider<RecordMapper> recordMapperProvider, Provider<LoopMapper> loopMapperProvider,
      Provider<AudioMapper> audioMapperProvider) {
    this.localDataSourceProvider = localDataSourceProvider;
    this.recordMapperProvider = recordMapperProvider;
    this.loopMapperProvider = loopMapperProvider;
    this.audioMapperProvider = audioMapperProvider;
  }

  @Override
  public StorageRepository get() {
    // Queries the providers in parameter order and caches nothing. Whether instances are shared
    // between calls depends only on how each provider scopes its value.
    return newInstance(localDataSourceProvider.get(), recordMapperProvider.get(), loopMapperProvider.get(), audioMapperProvider.get());
  }

  public static StorageRepository_Factory create(
      Provider<LocalDataSource> localDataSourceProvider,
      Provider<RecordMapper> recordMapperProvider, Provider<LoopMapper> loopMapperProvider,
      Provider<AudioMapper> audioMapperProvider) {
    return new StorageRepository_Factory(localDataSourceProvider, recordMapperProvider, loopMapperProvider, audioMapperProvider);
  }

  /**
   * Static, so a repository can be built from dependencies that are already resolved, without a
   * factory instance.
   */
  public static StorageRepository newInstance(LocalDataSource localDataSource,
      RecordMapper recordMapper, LoopMapper loopMapper, AudioMapper audioMapper) {
    return new StorageRepository(localDataSource, recordMapper, loopMapper, audioMapper);
  }
}
