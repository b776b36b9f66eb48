/*
 * Supplies a RecordMapper that StorageModule creates from nothing but itself; the module is the
 * only stored state.
 */
package com.lanvetor.promicrophone.di;

import com.lanvetor.promicrophone.data.mapper.RecordMapper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class StorageModule_ProvideRecordMapperFactory implements Factory<RecordMapper> {
  private final StorageModule module;

  public StorageModule_ProvideRecordMapperFactory(StorageModule module) {
    this.module = module;
  }

  @Override
  public RecordMapper get() {
    return provideRecordMapper(module);
  }

  public static StorageModule_ProvideRecordMapperFactory create(StorageModule module) {
    return new StorageModule_ProvideRecordMapperFactory(module);
  }

  public static RecordMapper provideRecordMapper(StorageModule instance) {
    // Both get() and direct static calls pass through this check, so a null mapper from the module
    // throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideRecordMapper());
  }
}
