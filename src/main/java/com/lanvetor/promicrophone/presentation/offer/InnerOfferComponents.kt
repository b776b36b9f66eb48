/*
 * Builds the Compose pieces of a subscription offer screen: an uppercase title, a five-row feature
 * list, a banner naming the trial or plus plan, and a price-and-buy section. Text size, spacing
 * and icon size switch on the caller's screenWidth at fixed breakpoints. The banner and the buy
 * section both read the same isTrial State, so changing it recomposes both and swaps their labels
 * together. Purchase handling stays with the caller through onClick, and price is only placed into
 * strings.
 */
package com.lanvetor.promicrophone.presentation.offer

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.sizeIn
import androidx.compose.foundation.layout.widthIn
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.KeyboardArrowRight
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.lanvetor.promicrophone.R
import com.lanvetor.promicrophone.utils.Colors

@Composable
fun InnerOfferTitleComponent(modifier: Modifier = Modifier, screenWidth: Int) {
    // String.uppercase() uses the invariant locale, so the result does not change with the device
    // language.
    val title= stringResource(R.string.go_to_next_level).uppercase()

    Text(
        text = title,
        modifier = modifier.widthIn(max = if(screenWidth >= 360) 351.dp else 251.dp ),
        color = Color.White,
        fontSize = if(screenWidth >= 360) 28.sp else 20.sp,
        fontFamily = FontFamily(Font(R.font.montserrat_extra_bold)),
        letterSpacing = if(screenWidth >= 360) 1.35.sp else 0.96.sp,
        textAlign = TextAlign.Center
    )
}


@Composable
fun InnerOfferFeaturesComponent(modifier: Modifier = Modifier, screenWidth: Int) {
    Column(modifier = modifier) {
        // The builder gets a single unstyled append and only its plain text is read, so name
        // equals the replaced string.
        val builder= AnnotatedString.Builder()

        // Every space becomes a newline, so each word of this label sits on its own line; for
        // example "A B" becomes "A\nB".
        builder.append(stringResource(R.string.exlusive_microphones).replace(" ", "\n"))

        val name=builder.toAnnotatedString().text
        
        FeatureComponent(
            screenWidth = screenWidth, 
            icon = painterResource(R.drawable.ic_exclusive_microphones), 
            name = name
        )


        // Only the second and fourth rows get 9dp above and below, which spaces all five rows
        // evenly without padding the list's outer edges.
        FeatureComponent(
            modifier = Modifier.padding(vertical = 9.dp),
            screenWidth = screenWidth,
            icon = painterResource(R.drawable.ic_audio_effects),
            name = stringResource(R.string.audio_effects)
        )

        FeatureComponent(
            screenWidth = screenWidth,
            icon = painterResource(R.drawable.ic_all_slotes),
            name = stringResource(R.string.all_recording_slots)
        )

        FeatureComponent(
            modifier = Modifier.padding(vertical = 9.dp),
            screenWidth = screenWidth,
            icon = painterResource(R.drawable.ic_music_from_device),
            name = stringResource(R.string.music_from_device)
        )


        FeatureComponent(
            screenWidth = screenWidth,
            icon = painterResource(R.drawable.ic_no_ads),
            name = stringResource(R.string.no_ads)
        )
    }
}

/**
 * Lays out one feature as an icon and a label in a row. The label also serves as the icon's
 * content description. This uses a 768 breakpoint, not the title's 360: at 768 or more the icon is
 * 43dp and the text 20.8sp; below that, 33dp and 16sp.
 */
@Composable
private fun FeatureComponent(
    modifier: Modifier = Modifier,
    screenWidth: Int,
    icon: Painter,
    name: String
) {
    Row (modifier = modifier, verticalAlignment = Alignment.CenterVertically) {
        Icon(
            painter = icon,
            contentDescription = name,
            modifier = Modifier.size(if(screenWidth >= 768) 43.dp else 33.dp),
            tint = Color.White
        )
        Text(
            text = name,
            modifier = Modifier.padding(start = 15.dp),
            color = Color.White,
            fontSize = if(screenWidth >= 768) 20.8.sp else 16.0.sp,
            fontFamily = FontFamily(Font(R.font.montserrat_medium)),
            letterSpacing = if(screenWidth >= 768) 0.37.sp else 0.28.sp
        )
    }
}


@Composable
fun InnerOfferTrialComponent(modifier: Modifier = Modifier, isTrial: State<Boolean>) {
    // The gradient runs from the first colour to the second and back, so both edges match.
    Box(
        modifier = modifier
            .background(
                brush = Brush.horizontalGradient(
                    listOf(Colors.trialGradientColor1, Colors.trialGradientColor2, Colors.trialGradientColor1)
                )
            ),
        contentAlignment = Alignment.Center
    ) {
        // The two AnimatedVisibility blocks use opposite conditions, so once an animation ends
        // only one label is shown. While isTrial changes, one fades out and the other fades in,
        // both centred in the same Box.
        AnimatedVisibility(visible = isTrial.value) {
            Text(
                text = stringResource(R.string.three_days_for_free).uppercase(),
                color = Color.White,
                fontSize = 18.sp,
                fontFamily = FontFamily(Font(R.font.montserrat_bold)),
                letterSpacing = 1.08.sp
            )
        }
        AnimatedVisibility(visible = !isTrial.value) {
            Text(
                text = stringResource(R.string.premium_offer).uppercase(),
                color = Color.White,
                fontSize = 18.sp,
                fontFamily = FontFamily(Font(R.font.montserrat_black)),
            )
        }
    }
}


@Composable
fun InnerOfferBuyBtnComponent(
    modifier: Modifier = Modifier,
    isTrial: State<Boolean>,
    price: String,
    onClick: () -> Unit={},
) {
    Column(
        modifier = modifier.widthIn(min = 301.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {

        // price is passed unchanged as the format argument, so any currency formatting has to come
        // with the string itself.
        val priceLine=if(isTrial.value) stringResource(R.string.three_day_free_then_x_per_month, price)
        else stringResource(R.string.only_x_per_month, price)

        Text(
            text = priceLine,
            modifier = Modifier.sizeIn(maxWidth = 250.dp),
            color = Color.White,
            fontSize = 16.sp,
            fontFamily = FontFamily(Font(R.font.montserrat_regular)),
            letterSpacing = 0.4.sp,
            textAlign = TextAlign.Center
        )

        // drawBehind paints the gradient pill at the button's full measured size, behind the label
        // and arrow. CornerRadius(70f) is in pixels, so how round the ends look depends on screen
        // density.
        TextButton(
            onClick = onClick,
            modifier = Modifier
                .padding(vertical = 12.dp)
                .sizeIn(minWidth = 270.dp)
                .drawBehind {
                    drawRoundRect(
                        brush = Brush.horizontalGradient(
                            listOf(Colors.green, Colors.trialColor)
                        ),
                        cornerRadius = CornerRadius(70f)
                    )
                }
        ) {
            // maxLines = 1 keeps the label on one line; a label that is too long gets cut off
            // instead of wrapping.
            Text(
                text = stringResource(if(isTrial.value) R.string.start_free_trial
                    else R.string.continue_offer).uppercase(),
                modifier = Modifier.padding(start = 26.dp),
                color = Color.Black,
                fontSize = 18.sp,
                maxLines = 1
            )
            Icon(
                imageVector = Icons.Default.KeyboardArrowRight,
                contentDescription = "buy",
                modifier = Modifier.padding(start = 9.dp),
                tint = Color.Black,

            )
        }
        // Alpha 0.7 makes the auto-renewal notice look fainter than the price line above it.
        Text(
            text = stringResource(R.string.subscription_renews_auto),
            modifier = Modifier.alpha(0.7f),
            color = Color.White,
            fontFamily = FontFamily(Font(R.font.montserrat_regular)),
            textAlign = TextAlign.Center
        )
    }
}
