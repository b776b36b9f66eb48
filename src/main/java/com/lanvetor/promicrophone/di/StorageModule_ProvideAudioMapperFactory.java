/*
 * Supplies an AudioMapper that StorageModule creates with no arguments, so the factory's only
 * state is the module it was built with.
 */
package com.lanvetor.promicrophone.di;

import com.lanvetor.promicrophone.data.mapper.AudioMapper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class StorageModule_ProvideAudioMapperFactory implements Factory<AudioMapper> {
  private final StorageModule module;

  public StorageModule_ProvideAudioMapperFactory(StorageModule module) {
    this.module = module;
  }

  @Override
  public AudioMapper get() {
    return provideAudioMapper(module);
  }

  public static StorageModule_ProvideAudioMapperFactory create(StorageModule module) {
    return new StorageModule_ProvideAudioMapperFactory(module);
  }

  public static AudioMapper provideAudioMapper(StorageModule instance) {
    // Both get() and direct static calls pass through this null check, which throws
    // NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideAudioMapper());
  }
}
