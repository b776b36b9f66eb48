/*
 * The app's view of billing: premium state (now and as a flow), the offered subscriptions, the
 * trial flag and starting a purchase. A Java interface, so Kotlin callers may use both the call
 * form isPremiumActivated() and the property form isPremiumActivated.
 */
package com.lanvetor.promicrophone.presentation.offer.billing_utils.billing_contract;

import android.app.Activity;

import com.lanvetor.promicrophone.presentation.offer.billing_utils.SubscriptionProduct;

import java.util.List;

import kotlinx.coroutines.flow.Flow;

public interface BillingContract {
  boolean isPremiumActivated();

  Flow<Boolean> isPremiumActivatedFlow();

  Flow<List<SubscriptionProduct>> getProducts();

  Flow<Boolean> isTrialActive();

  void purchase(Activity activity, String productId);
}
