/*
 * Fills TutorialFragment's billingInteractor and sharedPref fields after the fragment already
 * exists, because they are assigned directly rather than passed to a constructor. injectMembers
 * reads each provider once per call and sets the billing field before the preferences field. The
 * static setters let a caller assign either field with an explicit value and no provider.
 */
package com.lanvetor.promicrophone.presentation.tutorial;

import com.lanvetor.promicrophone.data.preferences.SharedPref;
import com.lanvetor.promicrophone.presentation.offer.billing_utils.billing_contract.BillingContract;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TutorialFragment_MembersInjector implements MembersInjector<TutorialFragment> {
  private final Provider<BillingContract> billingInteractorProvider;

  private final Provider<SharedPref> sharedPrefProvider;

  public TutorialFragment_MembersInjector(Provider<BillingContract> billingInteractorProvider,
      Provider<SharedPref> sharedPrefProvider) {
    this.billingInteractorProvider = billingInteractorProvider;
    this.sharedPrefProvider = sharedPrefProvider;
  }

  public static MembersInjector<TutorialFragment> create(
      Provider<BillingContract> billingInteractorProvider,
      Provider<SharedPref> sharedPrefProvider) {
    return new TutorialFragment_MembersInjector(billingInteractorProvider, sharedPrefProvider);
  }

  @Override
  public void injectMembers(TutorialFragment instance) {
    // Each provider is read again on every injection, so calling this twice can replace both
    // fields.
    injectBillingInteractor(instance, billingInteractorProvider.get());
    injectSharedPref(instance, sharedPrefProvider.get());
  }

  public static void injectBillingInteractor(TutorialFragment instance,
      BillingContract billingInteractor) {
    // Plain field write: the field must be visible to this package, and the fragment sees it only
    // after injection runs, never during its construction.
    instance.billingInteractor = billingInteractor;
  }

  public static void injectSharedPref(TutorialFragment instance, SharedPref sharedPref) {
    instance.sharedPref = sharedPref;
  }
}
