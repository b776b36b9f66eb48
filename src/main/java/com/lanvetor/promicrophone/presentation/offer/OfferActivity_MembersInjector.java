/*
 * Fills OfferActivity's billingContract field after the activity already exists: injectMembers
 * fetches a BillingContract from the provider and writes it straight into the field, so the field
 * stays unset until this runs.
 */
package com.lanvetor.promicrophone.presentation.offer;

import com.lanvetor.promicrophone.presentation.offer.billing_utils.billing_contract.BillingContract;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OfferActivity_MembersInjector implements MembersInjector<OfferActivity> {
  private final Provider<BillingContract> billingContractProvider;

  public OfferActivity_MembersInjector(Provider<BillingContract> billingContractProvider) {
    this.billingContractProvider = billingContractProvider;
  }

  public static MembersInjector<OfferActivity> create(
      Provider<BillingContract> billingContractProvider) {
    return new OfferActivity_MembersInjector(billingContractProvider);
  }

  @Override
  public void injectMembers(OfferActivity instance) {
    // A new provider lookup happens per injection, so two activities share a BillingContract only
    // if its binding is scoped.
    injectBillingContract(instance, billingContractProvider.get());
  }

  /**
   * Static so the same assignment can be reused without a MembersInjector instance.
   */
  public static void injectBillingContract(OfferActivity instance,
      BillingContract billingContract) {
    // Direct field write, so billingContract must stay non-private and visible from this package;
    // renaming or hiding it breaks injection.
    instance.billingContract = billingContract;
  }
}
