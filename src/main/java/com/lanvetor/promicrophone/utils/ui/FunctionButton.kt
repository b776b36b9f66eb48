/*
 * A toolbar tool drawn in one of the toolbar's ComposeView slots: the icon in the given colour,
 * with a lock badge while the user is not premium. It only draws; the host ComposeView's click
 * listener does the work, so nothing here takes clicks.
 */
package com.lanvetor.promicrophone.utils.ui

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.lanvetor.promicrophone.R

@Composable
fun FunctionButton(isPremium: Boolean, @DrawableRes icon: Int, color: Color = Color.White) {
    Box {
        Icon(painter = painterResource(icon), contentDescription = null, tint = color)
        if (!isPremium) {
            Image(
                painter = painterResource(R.drawable.ic_icon_lock),
                contentDescription = "locked",
                modifier = Modifier.align(Alignment.TopEnd).size(10.dp)
            )
        }
    }
}
