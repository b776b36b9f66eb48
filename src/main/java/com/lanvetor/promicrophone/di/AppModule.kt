/*
 * Supplies the billing SDK's store client, on which BridgeBillingImpl works.
 */
package com.lanvetor.promicrophone.di

import com.ixtenia.bridgestore.BridgeStore
import com.ixtenia.bridgestore.BridgeStoreClient
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@Module
@InstallIn(SingletonComponent::class)
object AppModule {
    @Provides
    fun provideBillingInstance(): BridgeStoreClient = BridgeStore.client
}
