/*
 * Stand-in for the client of the BridgeStore billing SDK (com.ixtenia.bridgestore, not served).
 * There is no store and no purchase UI here: premium is never true by itself and a purchase
 * never completes. The catalogue is the three subscriptions the paywall offers, with plain
 * prices; the trial is open, so "1mth" and "3mth" have a trial offer plan (free phase, then the
 * price) before their base plan, and "1wk" has its base plan only.
 */
package com.ixtenia.bridgestore

import android.app.Activity
import android.util.Log
import com.ixtenia.bridgestore.domain.products.BridgeStoreProduct
import com.ixtenia.bridgestore.domain.products.BridgeStoreProductRequest
import com.ixtenia.bridgestore.domain.products.BridgeStoreProductType
import com.ixtenia.bridgestore.domain.products.Phase
import com.ixtenia.bridgestore.domain.products.Plan
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

class BridgeStoreClient internal constructor() {
    /**
     * Whether the user is paid. Nothing in the app or the stand-in sets it: only test code may,
     * to act as a completed purchase (`BridgeStore.client.premium.value = true`).
     */
    val premium = MutableStateFlow(false)

    val products: StateFlow<List<BridgeStoreProduct>> = MutableStateFlow(
        listOf(
            sub("1mth", trialOffer = true, price = "$4.99"),
            sub("3mth", trialOffer = true, price = "$9.99"),
            sub("1wk", trialOffer = false, price = "$2.99"),
        )
    )

    /** The product ids handed to purchase in this process, oldest first. */
    val purchases: MutableList<String> = mutableListOf()

    /** Hands the purchase to the store; without a store it never completes. */
    fun purchase(activity: Activity, productId: String) {
        Log.i("BridgeStore", "purchase $productId: no store here, not completed")
        purchases += productId
    }

    private fun sub(id: String, trialOffer: Boolean, price: String): BridgeStoreProduct {
        val base = Plan(listOf(Phase(price)))
        val plans = if (trialOffer) listOf(Plan(listOf(Phase("Free"), Phase(price))), base) else listOf(base)
        return BridgeStoreProduct(BridgeStoreProductRequest(id), BridgeStoreProductType.Sub(isTrialActive = true, plans = plans))
    }
}
