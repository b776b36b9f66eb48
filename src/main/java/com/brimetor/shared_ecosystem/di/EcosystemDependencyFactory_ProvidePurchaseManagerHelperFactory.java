/*
 * Supplies PurchaseManagerHelper by delegating to providePurchaseManagerHelper() on the module
 * passed to create(). get() goes through the static providePurchaseManagerHelper() on every
 * request, so this class caches nothing.
 */
package com.brimetor.shared_ecosystem.di;

import com.brimetor.ecosystem.data.PurchaseManagerHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class EcosystemDependencyFactory_ProvidePurchaseManagerHelperFactory implements Factory<PurchaseManagerHelper> {
  private final EcosystemDependencyFactory module;

  public EcosystemDependencyFactory_ProvidePurchaseManagerHelperFactory(
      EcosystemDependencyFactory module) {
    this.module = module;
  }

  @Override
  public PurchaseManagerHelper get() {
    return providePurchaseManagerHelper(module);
  }

  public static EcosystemDependencyFactory_ProvidePurchaseManagerHelperFactory create(
      EcosystemDependencyFactory module) {
    return new EcosystemDependencyFactory_ProvidePurchaseManagerHelperFactory(module);
  }

  public static PurchaseManagerHelper providePurchaseManagerHelper(
      EcosystemDependencyFactory module) {
    // If the module method returns null, checkNotNullFromProvides throws a NullPointerException
    // instead of handing null to the caller.
    return Preconditions.checkNotNullFromProvides(module.providePurchaseManagerHelper());
  }
}
