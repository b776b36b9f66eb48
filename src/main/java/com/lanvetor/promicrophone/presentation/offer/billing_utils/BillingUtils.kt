/*
 * Converts a store product into a SubscriptionProduct. A null receiver or a non-subscription type
 * gives null. The price is taken from the first pricing phase of one plan.
 */
package com.lanvetor.promicrophone.presentation.offer.billing_utils

import com.ixtenia.bridgestore.domain.products.BridgeStoreProduct
import com.ixtenia.bridgestore.domain.products.BridgeStoreProductType

fun BridgeStoreProduct?.toSubscriptionProduct(): SubscriptionProduct? {
    if (this == null) {
        return null
    }
    val type = this.type as? BridgeStoreProductType.Sub ?: return null
    val isTrialAvailable: Boolean = type.isTrialActive
    val price: String? = when {
        !isTrialAvailable -> type.plans?.firstOrNull()?.pricingPhases?.getOrNull(0)?.price
        // With a trial, "3mth", "1msub" and "1mth" read plans[1] instead of plans[0]. If that plan
        // or phase is missing, price is null and there is no fallback.
        this.request.id == "3mth" || this.request.id == "1msub" || this.request.id == "1mth" -> type.plans?.getOrNull(1)?.pricingPhases?.getOrNull(0)?.price
        else -> type.plans?.firstOrNull()?.pricingPhases?.getOrNull(0)?.price
    }
    return SubscriptionProduct(
        id = this.request.id,
        price = price,
        isTrialAvailable = isTrialAvailable
    )
}
