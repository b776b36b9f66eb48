/*
 * Dagger factory for StorageRepository that holds one provider per constructor dependency. get()
 * resolves all five providers and hands them to newInstance, which calls the constructor directly.
 * create() is the static entry point that wraps providers in a factory, while newInstance lets
 * callers pass ready objects without any providers. Nothing is cached, so each get() builds a
 * separate repository from whatever the providers return.
 */
package com.lanvetor.promicrophone.data.repository_impl;

import android.content.SharedPreferences;

import com.lanvetor.promicrophone.data.mapper.AudioMapper;
import com.lanvetor.promicrophone.data.mapper.LoopMapper;
import com.lanvetor.promicrophone.data.mapper.RecordMapper;
import com.lanvetor.promicrophone.data.storage.module.LocalDataSource;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class StorageRepository_Factory implements Factory<StorageRepository> {
  /**
   * Providers stay unresolved until get(), so the dependencies are obtained anew on each call
   * rather than once at construction.
   */
  private final Provider<LocalDataSource> localDataSourceProvider;

  private final Provider<RecordMapper> recordMapperProvider;

  private final Provider<LoopMapper> loopMapperProvider;

  private final Provider<AudioMapper> audioMapperProvider;

  private final Provider<SharedPreferences> sharedPreferencesProvider;

  public StorageRepository_Factory(Provider<LocalDataSource> localDataSourceProvider,
      Provider<RecordMapper> recordMapperProvider, Provider<LoopMapper> loopMapperProvider,
      Provider<AudioMapper> audioMapperProvider,
      Provider<SharedPreferences> sharedPreferencesProvider) {
    this.localDataSourceProvider = localDataSourceProvider;
    this.recordMapperProvider = recordMapperProvider;
    this.loopMapperProvider = loopMapperProvider;
    this.audioMapperProvider = audioMapperProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  @Override
  public StorageRepository get() {
    // Providers are resolved left to right in constructor order: data source, the record, loop and
    // audio mappers, then SharedPreferences. If any provider throws, construction stops before the
    // constructor runs.
    return newInstance(localDataSourceProvider.get(), recordMapperProvider.get(), loopMapperProvider.get(), audioMapperProvider.get(), sharedPreferencesProvider.get());
  }

  public static StorageRepository_Factory create(
      Provider<LocalDataSource> localDataSourceProvider,
      Provider<RecordMapper> recordMapperProvider, Provider<LoopMapper> loopMapperProvider,
      Provider<AudioMapper> audioMapperProvider,
      Provider<SharedPreferences> sharedPreferencesProvider) {
    return new StorageRepository_Factory(localDataSourceProvider, recordMapperProvider, loopMapperProvider, audioMapperProvider, sharedPreferencesProvider);
  }

  public static StorageRepository newInstance(LocalDataSource localDataSource,
      RecordMapper recordMapper, LoopMapper loopMapper, AudioMapper audioMapper,
      SharedPreferences sharedPreferences) {
    return new StorageRepository(localDataSource, recordMapper, loopMapper, audioMapper, sharedPreferences);
  }
}
