/*
 * Fills MainActivity's sharedPref and billingInteractor fields from two providers. injectMembers
 * fetches one value from each provider and hands it to the matching static setter, shared
 * preferences first and billing second. The static setters can also be called directly with ready
 * values. The fields are written directly, so they cannot be private, and they stay unset until
 * injectMembers runs after the activity is constructed.
 */
package com.lanvetor.promicrophone.presentation;

import com.lanvetor.promicrophone.data.preferences.SharedPref;
import com.lanvetor.promicrophone.presentation.offer.billing_utils.billing_contract.BillingContract;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MainActivity_MembersInjector implements MembersInjector<MainActivity> {
  private final Provider<SharedPref> sharedPrefProvider;

  private final Provider<BillingContract> billingInteractorProvider;

  public MainActivity_MembersInjector(Provider<SharedPref> sharedPrefProvider,
      Provider<BillingContract> billingInteractorProvider) {
    this.sharedPrefProvider = sharedPrefProvider;
    this.billingInteractorProvider = billingInteractorProvider;
  }

  public static MembersInjector<MainActivity> create(Provider<SharedPref> sharedPrefProvider,
      Provider<BillingContract> billingInteractorProvider) {
    return new MainActivity_MembersInjector(sharedPrefProvider, billingInteractorProvider);
  }

  @Override
  public void injectMembers(MainActivity instance) {
    // Each injectMembers call asks both providers again, so whether instances are shared depends
    // on how the providers are scoped.
    injectSharedPref(instance, sharedPrefProvider.get());
    injectBillingInteractor(instance, billingInteractorProvider.get());
  }

  public static void injectSharedPref(MainActivity instance, SharedPref sharedPref) {
    instance.sharedPref = sharedPref;
  }

  public static void injectBillingInteractor(MainActivity instance,
      BillingContract billingInteractor) {
    instance.billingInteractor = billingInteractor;
  }
}
