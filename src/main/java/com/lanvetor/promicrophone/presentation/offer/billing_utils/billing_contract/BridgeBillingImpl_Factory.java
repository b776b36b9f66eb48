/*
 * Builds BridgeBillingImpl instances for Dagger, pulling a BridgeStoreClient from the stored
 * provider on each get call and passing it to the constructor.
 */
package com.lanvetor.promicrophone.presentation.offer.billing_utils.billing_contract;

import com.ixtenia.bridgestore.BridgeStoreClient;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BridgeBillingImpl_Factory implements Factory<BridgeBillingImpl> {
  private final Provider<BridgeStoreClient> storeProvider;

  public BridgeBillingImpl_Factory(Provider<BridgeStoreClient> storeProvider) {
    this.storeProvider = storeProvider;
  }

  @Override
  public BridgeBillingImpl get() {
    // The store is fetched per call, so each new BridgeBillingImpl gets whatever instance the
    // provider's scoping yields.
    return newInstance(storeProvider.get());
  }

  public static BridgeBillingImpl_Factory create(Provider<BridgeStoreClient> storeProvider) {
    return new BridgeBillingImpl_Factory(storeProvider);
  }

  /**
   * Static path for callers already holding a BridgeStoreClient, bypassing the provider.
   */
  public static BridgeBillingImpl newInstance(BridgeStoreClient store) {
    return new BridgeBillingImpl(store);
  }
}
