/*
 * Holds one mutable float per band for an eight-band equalizer, with each field named after its
 * band frequency.
 */
package com.lanvetor.promicrophone.data.model

data class EqEightBand(
    var fiftyHz: Float,
    var oneHundredHz: Float,
    var twoHundredHz: Float,
    var fourHundredHz: Float,
    var eightHundredHz: Float,
    var oneThousandSixHundredHz: Float,
    var twoThousandFourHundredHz: Float,
    var threeThousandTwoHundredHz: Float
)
