/*
 * BillingContract over the BridgeStore client: premium state from the store, its products mapped
 * to SubscriptionProduct, the trial open when an offered product has it, purchases handed to the
 * store.
 */
package com.lanvetor.promicrophone.presentation.offer.billing_utils.billing_contract

import android.app.Activity
import com.ixtenia.bridgestore.BridgeStoreClient
import com.lanvetor.promicrophone.presentation.offer.billing_utils.SubscriptionProduct
import com.lanvetor.promicrophone.presentation.offer.billing_utils.toSubscriptionProduct
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class BridgeBillingImpl @Inject constructor(private val store: BridgeStoreClient) : BillingContract {
    override fun isPremiumActivated(): Boolean = store.premium.value

    override fun isPremiumActivatedFlow(): Flow<Boolean> = store.premium

    override fun getProducts(): Flow<List<SubscriptionProduct?>> =
        store.products.map { products -> products.map { it.toSubscriptionProduct() } }

    override fun isTrialActive(): Flow<Boolean> =
        getProducts().map { products -> products.any { it?.isTrialAvailable == true } }

    override fun purchase(activity: Activity, productId: String) = store.purchase(activity, productId)
}
