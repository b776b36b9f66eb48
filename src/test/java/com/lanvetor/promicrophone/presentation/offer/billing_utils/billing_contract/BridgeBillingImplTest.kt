package com.lanvetor.promicrophone.presentation.offer.billing_utils.billing_contract

import com.ixtenia.bridgestore.BridgeStore
import com.lanvetor.promicrophone.presentation.offer.billing_utils.SubscriptionProduct
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class BridgeBillingImplTest {
    /** With the trial open, 1mth/3mth show their base plan's price (plan 1), 1wk its only plan's. */
    @Test
    fun offeredProductsShowTheTrialAwarePrice() = runBlocking {
        val billing = BridgeBillingImpl(BridgeStore.client)

        assertEquals(
            listOf(
                SubscriptionProduct("1mth", "$4.99", true),
                SubscriptionProduct("3mth", "$9.99", true),
                SubscriptionProduct("1wk", "$2.99", true),
            ),
            billing.getProducts().first()
        )
        assertTrue(billing.isTrialActive().first())
    }
}
