/*
 * Dagger factory that builds a SharedPref around an injected SharedPreferences. get() pulls a
 * SharedPreferences from the provider and wraps it in a new SharedPref.
 */
package com.lanvetor.promicrophone.data.preferences;

import android.content.SharedPreferences;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SharedPref_Factory implements Factory<SharedPref> {
  private final Provider<SharedPreferences> sharedPreferencesProvider;

  public SharedPref_Factory(Provider<SharedPreferences> sharedPreferencesProvider) {
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  @Override
  public SharedPref get() {
    // The provider is resolved on every call, and nothing is cached here.
    return newInstance(sharedPreferencesProvider.get());
  }

  public static SharedPref_Factory create(
      Provider<SharedPreferences> sharedPreferencesProvider) {
    return new SharedPref_Factory(sharedPreferencesProvider);
  }

  public static SharedPref newInstance(SharedPreferences sharedPreferences) {
    return new SharedPref(sharedPreferences);
  }
}
