/*
 * Holds three fixed composable lambdas for offer screens: a white close icon, and privacy policy
 * and terms of use labels drawn as underlined white text.
 */
package com.lanvetor.promicrophone.presentation.offer

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextDecoration
import com.lanvetor.promicrophone.R

@Suppress("RemoveExplicitTypeArguments")
object `ComposableSingletons$OfferCommonComponentsKt` {
    internal val lambda_1: @Composable() (() -> Unit) = {
    Icon(imageVector = Icons.Default.Close,
        contentDescription = "close",
        tint = Color.White)
}
    /**
     * The RowScope receiver lets these labels be passed where a Row-scoped content lambda is
     * expected. Each reads its text from a string resource during composition.
     */
    internal val lambda_2: @Composable() (RowScope.() -> Unit) = {
    Text(text = stringResource(id = R.string.privacy_policy),
        color = Color.White,
        textDecoration = TextDecoration.Underline)
}
    internal val lambda_3: @Composable() (RowScope.() -> Unit) = {
    Text(text = stringResource(id = R.string.terms_of_use),
        color = Color.White,
        textDecoration = TextDecoration.Underline)
}
}
