/*
 * Builds EcosystemRepository instances for the dependency graph from three providers: a
 * SharedPref, a PurchaseManagerHelper and an SAdManagerHelper. create() stores the providers,
 * get() resolves them only when called, and newInstance() passes the resolved values to the
 * repository constructor.
 */
package com.brimetor.shared_ecosystem.data;

import com.brimetor.ecosystem.data.PurchaseManagerHelper;
import com.brimetor.ecosystem.data.SAdManagerHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EcosystemRepository_Factory implements Factory<EcosystemRepository> {
  private final Provider<SharedPref> sharedPrefProvider;

  private final Provider<PurchaseManagerHelper> purchaseManagerHelperProvider;

  private final Provider<SAdManagerHelper> sAdManagerHelperProvider;

  public EcosystemRepository_Factory(Provider<SharedPref> sharedPrefProvider,
      Provider<PurchaseManagerHelper> purchaseManagerHelperProvider,
      Provider<SAdManagerHelper> sAdManagerHelperProvider) {
    this.sharedPrefProvider = sharedPrefProvider;
    this.purchaseManagerHelperProvider = purchaseManagerHelperProvider;
    this.sAdManagerHelperProvider = sAdManagerHelperProvider;
  }

  @Override
  public EcosystemRepository get() {
    // Nothing is cached here. Each call asks all three providers again, left to right in argument
    // order, and constructs a fresh repository. If one provider throws, the providers after it are
    // not called.
    return newInstance(sharedPrefProvider.get(), purchaseManagerHelperProvider.get(), sAdManagerHelperProvider.get());
  }

  public static EcosystemRepository_Factory create(Provider<SharedPref> sharedPrefProvider,
      Provider<PurchaseManagerHelper> purchaseManagerHelperProvider,
      Provider<SAdManagerHelper> sAdManagerHelperProvider) {
    return new EcosystemRepository_Factory(sharedPrefProvider, purchaseManagerHelperProvider, sAdManagerHelperProvider);
  }

  public static EcosystemRepository newInstance(SharedPref sharedPref,
      PurchaseManagerHelper purchaseManagerHelper, SAdManagerHelper sAdManagerHelper) {
    return new EcosystemRepository(sharedPref, purchaseManagerHelper, sAdManagerHelper);
  }
}
