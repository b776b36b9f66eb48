/*
 * Supplies SAdManagerHelper the same way. get() calls the static provideSAdManagerHelper(), which
 * calls the module's provideSAdManagerHelper() on every request, with no caching in this class.
 */
package com.brimetor.shared_ecosystem.di;

import com.brimetor.ecosystem.data.SAdManagerHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class EcosystemDependencyFactory_ProvideSAdManagerHelperFactory implements Factory<SAdManagerHelper> {
  private final EcosystemDependencyFactory module;

  public EcosystemDependencyFactory_ProvideSAdManagerHelperFactory(
      EcosystemDependencyFactory module) {
    this.module = module;
  }

  @Override
  public SAdManagerHelper get() {
    return provideSAdManagerHelper(module);
  }

  public static EcosystemDependencyFactory_ProvideSAdManagerHelperFactory create(
      EcosystemDependencyFactory module) {
    return new EcosystemDependencyFactory_ProvideSAdManagerHelperFactory(module);
  }

  public static SAdManagerHelper provideSAdManagerHelper(EcosystemDependencyFactory module) {
    // checkNotNullFromProvides rejects a null result with a NullPointerException, so a module that
    // returns null fails at this point.
    return Preconditions.checkNotNullFromProvides(module.provideSAdManagerHelper());
  }
}
