/*
 * The toolbar's "premium" pill, drawn in its ComposeView slot. It only draws; the host
 * ComposeView's click listener opens the offer, so nothing here takes clicks.
 */
package com.lanvetor.promicrophone.utils.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.lanvetor.promicrophone.R
import com.lanvetor.promicrophone.utils.Colors
import com.lanvetor.promicrophone.utils.Fonts

/**
 * Takes no state: the pill looks the same for every caller, and its width follows the length of
 * the localized label.
 */
@Composable
fun PremiumButton() {
    // The background comes before the padding, so the gradient fills the padded area too; a 100 dp
    // corner radius is clamped to half the height, which gives fully round ends.
    Row(
        modifier = Modifier
            .background(Brush.horizontalGradient(Colors.borderGradient), RoundedCornerShape(100.dp))
            .padding(horizontal = 10.dp, vertical = 4.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // There is no content description because the label next to it already names the button;
        // the white tint replaces the drawable's own colours.
        Icon(
            painter = painterResource(R.drawable.ic_premium),
            contentDescription = null,
            modifier = Modifier.size(16.dp),
            tint = Color.White
        )
        // The 4 dp start padding is the only gap between the icon and the label; the colour comes
        // from resources, so themes can change it.
        Text(
            text = stringResource(R.string.premium),
            modifier = Modifier.padding(start = 4.dp),
            color = colorResource(R.color.premium_text),
            fontSize = 12.sp,
            fontFamily = Fonts.rubikBold
        )
    }
}
