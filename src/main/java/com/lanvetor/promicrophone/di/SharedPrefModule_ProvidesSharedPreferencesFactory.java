/*
 * Supplies SharedPreferences through SharedPrefModule.providesSharedPreferences. The module
 * receives whatever Context appProvider yields when get() runs.
 */
package com.lanvetor.promicrophone.di;

import android.content.Context;
import android.content.SharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SharedPrefModule_ProvidesSharedPreferencesFactory implements Factory<SharedPreferences> {
  private final SharedPrefModule module;

  private final Provider<Context> appProvider;

  public SharedPrefModule_ProvidesSharedPreferencesFactory(SharedPrefModule module,
      Provider<Context> appProvider) {
    this.module = module;
    this.appProvider = appProvider;
  }

  @Override
  public SharedPreferences get() {
    // The Context is fetched only inside get(), so constructing the factory never touches it.
    return providesSharedPreferences(module, appProvider.get());
  }

  public static SharedPrefModule_ProvidesSharedPreferencesFactory create(SharedPrefModule module,
      Provider<Context> appProvider) {
    return new SharedPrefModule_ProvidesSharedPreferencesFactory(module, appProvider);
  }

  public static SharedPreferences providesSharedPreferences(SharedPrefModule instance, Context app) {
    // A null from the module is turned into an exception here rather than being returned.
    return Preconditions.checkNotNullFromProvides(instance.providesSharedPreferences(app));
  }
}
