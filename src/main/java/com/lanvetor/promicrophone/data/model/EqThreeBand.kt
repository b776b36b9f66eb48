/*
 * Holds one mutable float for each of three equalizer bands.
 */
package com.lanvetor.promicrophone.data.model

data class EqThreeBand(
    var threeHundredTwentyFiveHz: Float,
    var threeThousandTwoHundredHz: Float,
    var elevenThousandHz: Float
)
