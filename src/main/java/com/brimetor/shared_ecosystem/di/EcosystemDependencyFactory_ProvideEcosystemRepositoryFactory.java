/*
 * Supplies EcosystemRepository through the module method
 * EcosystemDependencyFactory.provideEcosystemRepository instead of the repository's constructor.
 * An instance holds the module object and three dependency providers. get() resolves the providers
 * and passes the module and the three values to the static provideEcosystemRepository(), which
 * calls the module and rejects a null result.
 */
package com.brimetor.shared_ecosystem.di;

import com.brimetor.ecosystem.data.PurchaseManagerHelper;
import com.brimetor.ecosystem.data.SAdManagerHelper;
import com.brimetor.shared_ecosystem.data.EcosystemRepository;
import com.brimetor.shared_ecosystem.data.SharedPref;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class EcosystemDependencyFactory_ProvideEcosystemRepositoryFactory implements Factory<EcosystemRepository> {
  /**
   * The module whose provideEcosystemRepository method does the construction; it is passed through
   * unchanged, so create() must be given the module the graph uses.
   */
  private final EcosystemDependencyFactory module;

  private final Provider<SharedPref> sharedPrefProvider;

  private final Provider<PurchaseManagerHelper> purchaseManagerHelperProvider;

  private final Provider<SAdManagerHelper> sAdManagerHelperProvider;

  public EcosystemDependencyFactory_ProvideEcosystemRepositoryFactory(
      EcosystemDependencyFactory module, Provider<SharedPref> sharedPrefProvider,
      Provider<PurchaseManagerHelper> purchaseManagerHelperProvider,
      Provider<SAdManagerHelper> sAdManagerHelperProvider) {
    this.module = module;
    this.sharedPrefProvider = sharedPrefProvider;
    this.purchaseManagerHelperProvider = purchaseManagerHelperProvider;
    this.sAdManagerHelperProvider = sAdManagerHelperProvider;
  }

  @Override
  public EcosystemRepository get() {
    // Each call resolves the providers anew, sharedPref first, and calls the module again. Whether
    // the same repository comes back therefore depends on the module method, not on this class.
    return provideEcosystemRepository(module, sharedPrefProvider.get(), purchaseManagerHelperProvider.get(), sAdManagerHelperProvider.get());
  }

  public static EcosystemDependencyFactory_ProvideEcosystemRepositoryFactory create(
      EcosystemDependencyFactory module, Provider<SharedPref> sharedPrefProvider,
      Provider<PurchaseManagerHelper> purchaseManagerHelperProvider,
      Provider<SAdManagerHelper> sAdManagerHelperProvider) {
    return new EcosystemDependencyFactory_ProvideEcosystemRepositoryFactory(module, sharedPrefProvider, purchaseManagerHelperProvider, sAdManagerHelperProvider);
  }

  public static EcosystemRepository provideEcosystemRepository(EcosystemDependencyFactory module,
      SharedPref sharedPref, PurchaseManagerHelper purchaseManagerHelper,
      SAdManagerHelper sAdManagerHelper) {
    // checkNotNullFromProvides throws a NullPointerException when the module returns null, so this
    // path never yields a null repository.
    return Preconditions.checkNotNullFromProvides(module.provideEcosystemRepository(sharedPref, purchaseManagerHelper, sAdManagerHelper));
  }
}
