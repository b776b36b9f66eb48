/*
 * Offer data for the UI. The price is null when the chosen plan phase is missing.
 */
package com.lanvetor.promicrophone.presentation.offer.billing_utils

data class SubscriptionProduct(
    val id: String,
    val price: String?,
    val isTrialAvailable: Boolean
)
