/*
 * Fills MainMenuFragment's billingInteractor field with a BillingContract from the stored
 * Provider. injectMembers fetches a value on each run and hands it to the static
 * injectBillingInteractor, which writes the field directly.
 */
package com.lanvetor.promicrophone.presentation.main_menu;

import com.lanvetor.promicrophone.presentation.offer.billing_utils.billing_contract.BillingContract;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MainMenuFragment_MembersInjector implements MembersInjector<MainMenuFragment> {
  private final Provider<BillingContract> billingInteractorProvider;

  public MainMenuFragment_MembersInjector(Provider<BillingContract> billingInteractorProvider) {
    this.billingInteractorProvider = billingInteractorProvider;
  }

  public static MembersInjector<MainMenuFragment> create(
      Provider<BillingContract> billingInteractorProvider) {
    return new MainMenuFragment_MembersInjector(billingInteractorProvider);
  }

  @Override
  public void injectMembers(MainMenuFragment instance) {
    // Each injection pass gets a new value from the provider, so whether fragments share one
    // billing object depends on that binding's scope.
    injectBillingInteractor(instance, billingInteractorProvider.get());
  }

  public static void injectBillingInteractor(MainMenuFragment instance,
      BillingContract billingInteractor) {
    // Writing the field directly needs billingInteractor to be visible in this package, and the
    // field stays unset until injection has run.
    instance.billingInteractor = billingInteractor;
  }
}
