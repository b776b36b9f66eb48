/*
 * Holds one mutable float per band for a five-band equalizer, named by frequency.
 */
package com.lanvetor.promicrophone.data.model

data class EqFiveBand(
    var twoHundredTwentyFiveHz: Float,
    var oneThousandFiveHundredHz: Float,
    var threeThousandTwoHundredHz: Float,
    var sixThousandOneHundredHz: Float,
    var twelveThousandHz: Float
)
