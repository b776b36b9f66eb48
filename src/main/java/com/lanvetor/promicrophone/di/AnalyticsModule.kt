/*
 * Tells Hilt to supply BridgeBillingImpl wherever a BillingContract is injected, as one instance
 * shared across the whole app.
 */
package com.lanvetor.promicrophone.di

import com.lanvetor.promicrophone.presentation.offer.billing_utils.billing_contract.BillingContract
import com.lanvetor.promicrophone.presentation.offer.billing_utils.billing_contract.BridgeBillingImpl
import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
abstract class AnalyticsModule {

    @Binds
    @Singleton
    abstract fun bindBillingContract(bridgeContractImpl: BridgeBillingImpl): BillingContract
}
