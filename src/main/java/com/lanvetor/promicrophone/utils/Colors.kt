/*
 * Holds the shared Compose color palette. Hex values carry their own alpha channel, while the
 * three-Int constructor makes opaque colors. BorderGradient is a three-stop list for a gradient
 * brush, reusing BlueBorder as its middle stop.
 */
package com.lanvetor.promicrophone.utils

import androidx.compose.ui.graphics.Color

object Colors {
    val Blue = Color(0xFF1AFFFE)
    val Green = Color(0xFF00DB3B)
    val TrialColor = Color(0xFF27F8B7)
    val TrialGradientColor1 = Color(0x2657DEFF)
    val TrialGradientColor2 = Color(0x31FFD8)
    val Yellow = Color(252, 237, 97)
    val Orange = Color(244, 186, 83)
    val DarkRed = Color(74, 0, 0)
    val BlueBorder = Color(92, 126, 237)
    val BlueBackground = Color(53, 90, 213)
    val DarkBlue = Color(0, 5, 69)
    val BorderGradient = listOf(Color(26, 255, 254), BlueBorder, Color(157, 0, 219))
    val Red = Color(252, 36, 77)
}
