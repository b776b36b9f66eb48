/*
 * Fixed ids for three subscription offers, plus their count.
 */
package com.lanvetor.promicrophone.presentation.offer

object Constants {

    const val SUBSCRIPTION_0_ID = 0
    const val SUBSCRIPTION_1_ID = 1
    const val SUBSCRIPTION_2_ID = 2

    const val SUBSCRIPTIONS_COUNT = 3
}
