/*
 * Opens the Realm through StorageModule.provideRealm, using a Context resolved from its provider
 * at get() time.
 */
package com.lanvetor.promicrophone.di;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.realm.Realm;

import javax.inject.Provider;

public final class StorageModule_ProvideRealmFactory implements Factory<Realm> {
  private final StorageModule module;

  private final Provider<Context> contextProvider;

  public StorageModule_ProvideRealmFactory(StorageModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public Realm get() {
    // Nothing is cached here: every get() runs provideRealm again with a freshly requested
    // Context.
    return provideRealm(module, contextProvider.get());
  }

  public static StorageModule_ProvideRealmFactory create(StorageModule module,
      Provider<Context> contextProvider) {
    return new StorageModule_ProvideRealmFactory(module, contextProvider);
  }

  public static Realm provideRealm(StorageModule instance, Context context) {
    // The factory only forwards the Context to the module and rejects a null Realm with
    // NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideRealm(context));
  }
}
