/*
 * Draws the badge at the top of a subscription card. The badge shows the caller's background and a
 * bold, centered label only while the trial flag is set. The background and the text are chosen
 * separately, from isTrial and from the product id. When there is no trial, the box is transparent
 * and the label is empty. The Text still keeps its padding and its 90 dp minimum width, so the
 * card layout does not shift.
 */
package com.lanvetor.promicrophone.presentation.offer

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.lanvetor.promicrophone.R
import com.lanvetor.promicrophone.presentation.offer.billing_utils.SubscriptionProduct
import com.lanvetor.promicrophone.utils.Fonts

@Composable
fun ColumnScope.SubscriptionComponentContent(
    isTrial: State<Boolean>,
    product: SubscriptionProduct?,
    topCardBackground: Modifier,
    topCardTextColor: Color
) {
    // With the trial on, "1wk" gives a transparent box. Any other id, and also a null product,
    // gives topCardBackground.
    val topCardElement = when {
        isTrial.value -> {
            when(product?.id){
                "1wk" -> Modifier.background(Color.Transparent)
                else -> topCardBackground // any non-weekly plan or null product
            }
        }
        else -> Modifier.background(Color.Transparent)
    }
    Box(
        modifier = topCardElement,
        contentAlignment = Alignment.TopStart
    ) {
        // The label has text only when the product is non-null, the trial is on, and the id is
        // "1mth" or "3mth". Both ids show the same string resource.
        val topCardText = when {
            product == null -> ""
            !isTrial.value -> ""
            else -> {
                when (product.id) {
                    "1mth" -> stringResource(R.string.days_3_for_free)
                    "3mth" -> stringResource(R.string.days_3_for_free)
                    else -> ""
                    // for other options, display nothing
                }
            }
        }
        // Reading isTrial.value inside this composable subscribes it to the State, so a change of
        // the flag recomposes both choices.
        Text(
            modifier = Modifier
                .padding(start = 8.dp, top = 4.dp, end = 8.dp, bottom = 4.dp)
                .defaultMinSize(minWidth = 90.dp),
            text = topCardText,
            color = topCardTextColor,
            fontSize = 11.sp,
            fontWeight = FontWeight.Bold,
            fontFamily = Fonts.rubikBold,
            textAlign = TextAlign.Center
        )
    }
}
