/*
 * Supplies a LoopMapper that StorageModule builds without arguments; the stored module is the
 * factory's only state.
 */
package com.lanvetor.promicrophone.di;

import com.lanvetor.promicrophone.data.mapper.LoopMapper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class StorageModule_ProvideLoopMapperFactory implements Factory<LoopMapper> {
  private final StorageModule module;

  public StorageModule_ProvideLoopMapperFactory(StorageModule module) {
    this.module = module;
  }

  @Override
  public LoopMapper get() {
    return provideLoopMapper(module);
  }

  public static StorageModule_ProvideLoopMapperFactory create(StorageModule module) {
    return new StorageModule_ProvideLoopMapperFactory(module);
  }

  public static LoopMapper provideLoopMapper(StorageModule instance) {
    // Both get() and direct static calls end here, so a null mapper from the module always throws.
    return Preconditions.checkNotNullFromProvides(instance.provideLoopMapper());
  }
}
