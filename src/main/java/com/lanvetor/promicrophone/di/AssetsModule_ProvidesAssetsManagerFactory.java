/*
 * Builds an AssetsManager from a Context. get() pulls a Context from its provider and passes it,
 * with the stored AssetsModule, to the static providesAssetsManager, which callers can also invoke
 * directly without a factory.
 */
package com.lanvetor.promicrophone.di;

import android.content.Context;

import com.lanvetor.promicrophone.data.manager.asset.AssetsManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AssetsModule_ProvidesAssetsManagerFactory implements Factory<AssetsManager> {
  private final AssetsModule module;

  private final Provider<Context> contextProvider;

  public AssetsModule_ProvidesAssetsManagerFactory(AssetsModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public AssetsManager get() {
    // The Context provider is queried on every call, so the factory itself never keeps a Context.
    return providesAssetsManager(module, contextProvider.get());
  }

  public static AssetsModule_ProvidesAssetsManagerFactory create(AssetsModule module,
      Provider<Context> contextProvider) {
    return new AssetsModule_ProvidesAssetsManagerFactory(module, contextProvider);
  }

  public static AssetsManager providesAssetsManager(AssetsModule instance, Context context) {
    // A null from the module throws NullPointerException instead of entering the graph.
    return Preconditions.checkNotNullFromProvides(instance.providesAssetsManager(context));
  }
}
