/*
 * Holds the shared Compose color palette. Hex values carry their own alpha channel, while the
 * three-Int constructor makes opaque colors. borderGradient is a three-stop list for a gradient
 * brush, reusing blueBorder as its middle stop.
 */
package com.lanvetor.promicrophone.utils

import androidx.compose.ui.graphics.Color

object Colors {
    val blue = Color(0xFF1AFFFE)
    val green = Color(0xFF00DB3B)
    val trialColor = Color(0xFF27F8B7)
    val trialGradientColor1 = Color(0x2657DEFF)
    val trialGradientColor2 = Color(0x31FFD8)
    val yellow = Color(252, 237, 97)
    val orange = Color(244, 186, 83)
    val darkRed = Color(74, 0, 0)
    val blueBorder = Color(92, 126, 237)
    val blueBackground = Color(53, 90, 213)
    val darkBlue = Color(0, 5, 69)
    val borderGradient = listOf(Color(26, 255, 254), blueBorder, Color(157, 0, 219))
    val red = Color(252, 36, 77)
}
