/*
 * Stand-in for the product types of the BridgeStore billing SDK (com.ixtenia.bridgestore, not
 * served): a product is its request (the store id) and its type; a subscription carries the
 * trial flag and its plans, each plan its pricing phases with a display price. Only what
 * BillingUtils reads is here.
 */
package com.ixtenia.bridgestore.domain.products

data class BridgeStoreProduct(val request: BridgeStoreProductRequest, val type: BridgeStoreProductType)

data class BridgeStoreProductRequest(val id: String)

sealed interface BridgeStoreProductType {
    data object InApp : BridgeStoreProductType

    data class Sub(val isTrialActive: Boolean, val plans: List<Plan>?) : BridgeStoreProductType
}

data class Plan(val pricingPhases: List<Phase>?)

data class Phase(val price: String?)
