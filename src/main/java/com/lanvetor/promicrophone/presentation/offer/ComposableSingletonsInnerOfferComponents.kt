/*
 * Holds two fixed composable lambdas for the offer screen. Each has an AnimatedVisibilityScope
 * receiver, so it can serve as the content of an animated visibility block. The first builds a
 * trial headline from one string resource and places it between two decorative images. The second
 * stacks a crown image over a premium caption.
 */
package com.lanvetor.promicrophone.presentation.offer

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.style.BaselineShift
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.lanvetor.promicrophone.R
import com.lanvetor.promicrophone.utils.Colors

@Suppress("RemoveExplicitTypeArguments")
object `ComposableSingletons$InnerOfferComponentsKt` {
    /**
     * The Row uses top alignment, so the 16dp top padding on both side images places them below
     * the top edge of the headline.
     */
    internal val lambda_1: @Composable() (AnimatedVisibilityScope.() -> Unit) = {
    Row(
        modifier = Modifier.padding(vertical = 16.dp),
        verticalAlignment = Alignment.Top
    ) {
        Image(painter = painterResource(id = R.drawable.offer_text_elements),
            contentDescription = "",
            modifier = Modifier.padding(top = 16.dp, end = 6.dp))
        val text = stringResource(id = R.string.three_days_for_free)
        // The text must not be empty, because first() throws NoSuchElementException on an empty
        // string. The split below assumes that this first character is the '3' it searches for.
        val letter = text.first() // get letter
        // Example with "3 days free": the text after '3' is " days free", the text after the space
        // is "days free", and the text before the next space is "days". If the text has no space,
        // as in "3d", substringAfter(' ') and substringBefore(' ') both return "d" unchanged.
        val dayOfOfferResource = text.substringAfter('3').substringAfter(' ').substringBefore(' ') // get next word
        val dayOfOffer = text.substringAfter('3')
        val isSingular = dayOfOfferResource == dayOfOffer // they match only when the text after '3' has no spaces
        val annotated = buildAnnotatedString {
            withStyle(
                style = SpanStyle(
                    color = Colors.trialColor, fontSize = 35.sp
                )
            ) { append(letter) }
            // In the singular path, the whole remainder after '3' goes into one small superscript
            // span, and no white second line is added.
            if (isSingular) {
                withStyle(
                    style = SpanStyle(
                        color = Colors.trialColor,
                        baselineShift = BaselineShift.Superscript,
                        fontSize = 14.sp
                    )
                ) { append(dayOfOffer) }
            } else {
                // In the plural path, only the first word is superscripted, uppercased and given a
                // leading space, for example " DAYS".
                withStyle(
                    style = SpanStyle(
                        color = Colors.trialColor,
                        baselineShift = BaselineShift.Superscript,
                        fontSize = 18.sp
                    )
                ) { append(" $dayOfOfferResource".uppercase()) }
                withStyle(
                    style = SpanStyle(
                        color = Color.White, fontSize = 18.sp
                    )
                ) {
                    val notWantedText = "$letter"
                    // This strips the first character, trims, and then removes the first word. For
                    // "3 days free" it yields " FREE" on a new line, and the leading space stays
                    // because nothing trims after the removal.
                    var previous = text.removePrefix(notWantedText)
                    previous = previous.trim()
                    var wantedFinal = previous.removePrefix(dayOfOfferResource)
                    wantedFinal = wantedFinal.uppercase()
                    append("\n")
                    append(wantedFinal)
                }
            }
        }
        // A single Text draws every span, so the number, the superscript and the tail share the
        // centering and the extra-bold font.
        Text(
            text = annotated,
            textAlign = TextAlign.Center,
            fontFamily = FontFamily(Font(R.font.montserrat_extra_bold))
        )
        // This is the same drawable as the left image, rotated 180 degrees to mirror it on the
        // right.
        Image(painter = painterResource(id = R.drawable.offer_text_elements),
            contentDescription = "",
            modifier = Modifier
                .padding(start = 6.dp, top = 16.dp)
                .rotate(180f))
    }
}
    /**
     * A crown image sits above a white caption, and the caption's 9dp top padding separates it
     * from the image.
     */
    internal val lambda_2: @Composable() (AnimatedVisibilityScope.() -> Unit) = {
    Column(
        modifier = Modifier.padding(vertical = 16.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Image(painter = painterResource(id = R.drawable.offer_crown_premium), contentDescription = "premium")

        Text(text = stringResource(id = R.string.premium_offer),
            modifier = Modifier.padding(top = 9.dp),
            color = Color.White,
            fontSize = 18.sp,
            fontFamily = FontFamily(Font(R.font.montserrat_extra_bold)),
            letterSpacing = 0.87.sp
        )
    }
}
}
