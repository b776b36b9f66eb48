/*
 * Creates Compose font families, each wrapping exactly one bundled font resource, so choosing a
 * weight means choosing the matching family object.
 */
package com.lanvetor.promicrophone.utils

import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import com.lanvetor.promicrophone.R

object Fonts {
    val montserratBold = FontFamily(
        Font(R.font.montserrat_bold)
    )
    val montserratExtraBold = FontFamily(
        Font(R.font.montserrat_extra_bold)
    )
    val rubikExtraBold = FontFamily(
        Font(R.font.rubik_extra_bold)
    )
    val rubikBold = FontFamily(
        Font(R.font.rubik_bold)
    )
    val rubikRegular = FontFamily(
        Font(R.font.rubik_regular)
    )
}
