/*
 * Wraps Android SharedPreferences in the app's SharedPref type. get() obtains a SharedPreferences
 * from its provider and lets SharedPrefModule build the SharedPref around it.
 * SharedPrefModule_ProvidesSharedPreferencesFactory produces the matching SharedPreferences type
 * from a Context.
 */
package com.lanvetor.promicrophone.di;

import android.content.SharedPreferences;

import com.lanvetor.promicrophone.data.preferences.SharedPref;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SharedPrefModule_ProvidesSharedPrefFactory implements Factory<SharedPref> {
  private final SharedPrefModule module;

  private final Provider<SharedPreferences> sharedPreferencesProvider;

  public SharedPrefModule_ProvidesSharedPrefFactory(SharedPrefModule module,
      Provider<SharedPreferences> sharedPreferencesProvider) {
    this.module = module;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  @Override
  public SharedPref get() {
    // The SharedPreferences provider is read on each call, and this factory caches neither that
    // object nor the SharedPref it returns.
    return providesSharedPref(module, sharedPreferencesProvider.get());
  }

  public static SharedPrefModule_ProvidesSharedPrefFactory create(SharedPrefModule module,
      Provider<SharedPreferences> sharedPreferencesProvider) {
    return new SharedPrefModule_ProvidesSharedPrefFactory(module, sharedPreferencesProvider);
  }

  public static SharedPref providesSharedPref(SharedPrefModule instance,
      SharedPreferences sharedPreferences) {
    // Throws NullPointerException when the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.providesSharedPref(sharedPreferences));
  }
}
