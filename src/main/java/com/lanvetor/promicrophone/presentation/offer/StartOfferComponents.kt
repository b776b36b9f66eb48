/*
 * Builds the Compose pieces of a start-offer screen: a title and subtitle sized from the screen
 * width, a features card that reveals four rows in turn, an AI feature badge, a buy button with a
 * pulsing gradient, and a row of three subscription cards. Animation state is kept locally with
 * remember. It is driven by LaunchedEffect loops that start once when a component enters
 * composition and stop when it leaves. The chosen subscription is held in SubscriptionsComponent
 * and passed down to each SubscriptionComponent as a flag, while taps report back through caller
 * callbacks. The trial flag and a shared Boolean are passed as State, so the components that read
 * them recompose when they change.
 */
package com.lanvetor.promicrophone.presentation.offer

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.core.Easing
import androidx.compose.animation.core.animateIntAsState
import androidx.compose.animation.core.tween
import androidx.compose.animation.expandIn
import androidx.compose.animation.fadeIn
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.sizeIn
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Divider
import androidx.compose.material3.Icon
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.TileMode
import androidx.compose.ui.res.imageResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.zIndex
import com.lanvetor.promicrophone.R
import com.lanvetor.promicrophone.presentation.offer.billing_utils.SubscriptionProduct
import com.lanvetor.promicrophone.utils.Colors
import com.lanvetor.promicrophone.utils.Fonts
import com.lanvetor.promicrophone.utils.drawColoredShadow
import kotlinx.coroutines.delay

/**
 * Pins the title text to the bottom-start of the caller's box. screenWidth is used as a dp count:
 * the text is half of it plus 100dp wide, so a width of 360 gives 180 + 100 = 280dp. 360 is also
 * the cut-off below which the font drops from 26sp to 20sp. The line height stays at 26sp, so the
 * smaller font keeps the same line spacing.
 */
@Composable
fun StartOfferTitleComponent(
    modifier: Modifier = Modifier,
    screenWidth: Int
) {
    Box(
        modifier = modifier,
    ) {
        Text(
            modifier = Modifier
                .align(Alignment.BottomStart)
                .width((screenWidth / 2).dp + 100.dp),
            text = stringResource(R.string.dive_into_music_temptation),
            color = Color.White,
            fontSize = if (screenWidth >= 360) 26.sp else 20.sp,
            fontFamily = Fonts.rubikExtraBold,
            textAlign = TextAlign.Start,
            letterSpacing = 1.18.sp,
            lineHeight = 26.sp,
            maxLines = 3,
        )
    }
}

/**
 * Uses the same layout as the title, but the width is half of screenWidth plus 60dp (240dp at
 * 360), and the font falls from 13sp to 10sp below 360.
 */
@Composable
fun StartOfferSubTitleComponent(
    modifier: Modifier = Modifier,
    screenWidth: Int
) {
    Box(
        modifier = modifier,
    ) {

        Text(
            text = stringResource(R.string.start_right_now),
            modifier = Modifier
                .align(Alignment.BottomStart)
                .width((screenWidth / 2).dp + 60.dp),
            textAlign = TextAlign.Start,
            color = Color.White,
            fontSize = if (screenWidth >= 360) 13.sp else 10.sp,
            fontFamily = Fonts.rubikBold,
            letterSpacing = 1.18.sp,
            maxLines = 3,
        )
    }
}

/**
 * Shows a card with four feature rows that appear in order. A counter climbs from 0 to 4, and each
 * row becomes visible once the animated counter reaches its position, so startDuration is the
 * total time until the last row shows.
 */
@Composable
fun StartOfferFeaturesComponent(
    modifier: Modifier = Modifier,
    startDuration: Long = 2000L,
) {
    // Holds the number of rows that should be visible. It is remembered so that recomposition does
    // not reset it to 0.
    val showingElementsCount = remember {
        mutableStateOf(0)
    }
    // animateIntAsState steps the shown value through the whole numbers between the old and new
    // targets, so the thresholds below are crossed a little after the raw counter changes.
    val animatedValue = animateIntAsState(showingElementsCount.value).value

    // Reveal the four features one after another over startDuration
    LaunchedEffect(true) {
        // The effect is keyed on a constant, so this loop runs once per entry into composition.
        // With the default 2000ms, each step waits 500ms, so rows appear at about 0.5s, 1s, 1.5s
        // and 2s. The loop stops at 4 because there is no fifth row to reveal.
        while (showingElementsCount.value < 4) {
            delay(startDuration / 4)
            showingElementsCount.value++
        }
    }

    // Draws a rounded, translucent black panel capped at 390dp wide. SpaceBetween only spreads the
    // rows apart when the caller gives the column more height than its content needs.
    Column(
        modifier = modifier
            .clip(RoundedCornerShape(20.dp))
            .background(Color.Black.copy(alpha = 0.5f))
            .widthIn(min = 0.dp, max = 390.dp),
        horizontalAlignment = Alignment.Start,
        verticalArrangement = Arrangement.SpaceBetween,
    ) {
        StartOfferFeatureComponent(
            icon = ImageBitmap.imageResource(R.drawable.so_feature_ex_microphone),
            name = stringResource(R.string.exlusive_microphones),
            visible = animatedValue >= 1
        )

        // This zero padding is the row's own modifier, so the only spacing this row gets is the
        // 4dp vertical padding that every row adds inside.
        StartOfferFeatureComponent(
            icon = ImageBitmap.imageResource(R.drawable.so_feature_audio_effects),
            name = stringResource(R.string.audio_effects),
            visible = animatedValue >= 2,
            modifier = Modifier.padding(
                vertical = 0.dp,
                horizontal = 0.dp,
            )
        )

        StartOfferFeatureComponent(
            icon = ImageBitmap.imageResource(R.drawable.so_feature_all_slots),
            name = stringResource(R.string.all_recording_slots),
            visible = animatedValue >= 3
        )

        StartOfferFeatureComponent(
            icon = ImageBitmap.imageResource(R.drawable.so_feature_device_music),
            name = stringResource(R.string.music_from_device),
            visible = animatedValue >= 4
        )
    }
}

/**
 * Draws one feature row. The icon bitmap is centred and sets the row's size. The name is drawn on
 * top of it, starting 8dp of padding plus a 90dp offset in from the left edge. The caller's
 * modifier is applied to both the Box and the Text.
 */
@Composable
private fun StartOfferFeatureComponent(
    modifier: Modifier = Modifier,
    icon: ImageBitmap = ImageBitmap.imageResource(R.drawable.so_feature_device_music),
    name: String = "Эксклюзивные микрофоны",
    visible: Boolean = true
) {
    // When visible turns true, the row fades in while its size grows out from the top centre.
    AnimatedVisibility(
        visible = visible,
        enter = fadeIn() + expandIn(expandFrom = Alignment.TopCenter),
    ) {
        Box(
            modifier = modifier.padding(
                vertical = 4.dp,
                horizontal = 0.dp,
            )
        ) {
            // The row name doubles as the image's content description for accessibility services.
            Image(
                bitmap = icon,
                modifier = Modifier.align(Alignment.Center),
                contentDescription = name
            )

            Text(
                text = name,
                modifier = modifier
                    .align(Alignment.CenterStart)
                    .padding(horizontal = 8.dp)
                    .offset(x = 90.dp),
                color = Color.White,
                fontFamily = Fonts.rubikRegular,
                textAlign = TextAlign.Start
            )
        }
    }

}

/**
 * Builds the AI feature badge: a bordered, shadowed, translucent box holding an icon, a thin
 * divider and a label, with a small tilted banner hung over its top-end corner.
 */
@Composable
fun AiFeatureComponent(
    modifier: Modifier = Modifier,
) {
    Box(
        modifier = modifier,
    ) {
        // IntrinsicSize.Max on both axes sizes the box to its widest and tallest child, which
        // gives the divider below a bounded height to fill. Clip, background, shadow and border
        // all use the same 22dp corner, so the layers line up.
        Box(
            modifier = Modifier
                .width(IntrinsicSize.Max)
                .height(IntrinsicSize.Max)
                .clip(RoundedCornerShape(22.dp))
                .background(
                    color = Color.Black.copy(alpha = 0.15f),
                    shape = RoundedCornerShape(22.dp)
                )
                .drawColoredShadow(
                    Colors.blueBackground,
                    0.4f,
                    22.dp,
                    24.dp
                )
                .border(
                    width = 1.dp,
                    color = Colors.blueBorder,
                    shape = RoundedCornerShape(22.dp)
                ),
        ) {
            // This image is fully transparent but still takes part in layout, so the bitmap sets
            // the minimum size of the box. The Row is then laid over it from the top-start.
            Image(
                bitmap = ImageBitmap.imageResource(R.drawable.so_feature_device_music),
                contentDescription = null,
                modifier = Modifier.alpha(0f),
            )
            Row(
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Icon(
                    painter = painterResource(R.drawable.ic_feature_ai),
                    contentDescription = "Ai Feature",
                    modifier = Modifier.padding(
                        start = 20.dp,
                        top = 18.dp,
                        bottom = 21.dp,
                    ),
                    tint = Color.White,
                )

                // Padding placed before width leaves an 18dp gap after the icon. Padding placed
                // after fillMaxHeight insets the 1dp line by 10dp at the top and bottom.
                Divider(
                    modifier = Modifier
                        .padding(start = 18.dp)
                        .width(1.dp)
                        .fillMaxHeight()
                        .padding(vertical = 10.dp),
                    color = Color.White.copy(alpha = 0.08f)
                )

                Text(
                    text = stringResource(R.string.smart_audio_correction),
                    modifier = Modifier
                        .padding(
                            start = 14.dp,
                            end = 4.dp
                        ),
                    color = Color.White,
                    fontFamily = Fonts.rubikBold,
                    textAlign = TextAlign.Start,
                )
            }

        }

        // The banner is declared after the inner box, so it draws on top of it. Shifting it 5dp
        // right and 18dp up and turning it 5 degrees makes it stick out past the corner.
        AiFeatureBanner(
            modifier = Modifier
                .align(Alignment.TopEnd)
                .offset(x = 5.dp, y = (-18).dp)
                .rotate(5f)
        )
    }
}

/**
 * Draws a pill-shaped label. The 100dp corner radius is larger than half of any likely height
 * here, so both ends come out fully round.
 */
@Composable
private fun AiFeatureBanner(
    modifier: Modifier = Modifier
) {
    Row(
        modifier = modifier
            .background(
                color = Colors.darkBlue,
                shape = RoundedCornerShape(100.dp)
            )
            .border(
                width = 2.dp,
                shape = RoundedCornerShape(100.dp),
                brush = Brush.linearGradient(
                    colors = Colors.borderGradient,
                    start = Offset(0f, 0f),
                    end = Offset(
                        0f,
                        Float.POSITIVE_INFINITY
                    )
                )
            )
            .padding(
                horizontal = 12.dp,
                vertical = 6.dp,
            ),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Icon(
            painter = painterResource(id = R.drawable.ic_ai_effect),
            contentDescription = stringResource(R.string.ai_effect),
            tint = Color.White,
        )
        Text(
            modifier = Modifier.padding(start = 2.dp),
            text = stringResource(R.string.ai_effect),
            color = Color.White,
            fontSize = 12.sp,
            fontFamily = Fonts.rubikBold
        )
    }
}

/**
 * Builds a purchase button with a glowing fill, followed by a renewal note and a decline link. A
 * loop steps a shared target alpha, and both gradient colours animate toward it, so the button
 * fill pulses instead of jumping.
 */
@Composable
fun StartOfferBuyBtnComponent(
    modifier: Modifier = Modifier,
    onClick: () -> Unit = {},
    isTrial: State<Boolean>,
    product: SubscriptionProduct?,
    glowingDelay: Long = 2000L,
    maxGlowingValue: Float = 0.8f,
    glowStartValue: Float = 0.1f,
    glowingSpeed: Float = 0.05f,
    onDecline: () -> Unit = {},
) {
    val shape = RoundedCornerShape(20.dp)

    // This custom easing adds glowingSpeed to every progress fraction. With the default, each
    // colour transition therefore starts 0.05 of the way to its target. It is keyed on
    // glowingSpeed, so passing a new value rebuilds it.
    val gradientEasing = remember(glowingSpeed) {
        Easing {
            it + glowingSpeed
        }
    }

    // Holds the target alpha shared by both gradient colours. Only the loop below writes to it.
    val gradientAlpha = remember {
        mutableStateOf(glowStartValue)
    }

    // Both colours use this one spec with the default tween duration, so their fades stay in step.
    val animationSpec = tween<Color>(
        easing = gradientEasing
    )

    // Each new alpha target restarts the colour animation from its current value, which blends the
    // loop's discrete steps into a continuous fade.
    val gradientColor1 = animateColorAsState(
        targetValue = Color(
            red = 0.19f,
            green = 0.42f,
            blue = 0.41f,
            alpha = gradientAlpha.value,
        ),
        animationSpec = animationSpec
    )
    val gradientColor2 = animateColorAsState(
        targetValue = Color(
            red = 0.23f,
            green = 0.42f,
            blue = 0.22f,
            alpha = gradientAlpha.value,
        ),
        animationSpec = animationSpec
    )

    // The brush is rebuilt on every recomposition from the current animated colours. Mirror tiling
    // reflects the two colours if the painted area is wider than the gradient.
    val buttonGradient = Brush
        .horizontalGradient(
            colors = listOf(gradientColor1.value, gradientColor2.value),
            tileMode = TileMode.Mirror,
        )

    // Pulse the gradient alpha between glowStartValue and maxGlowingValue
    LaunchedEffect(true) {
        // With the defaults, each step waits 2000 / 10 = 200ms and moves the alpha by 0.05. The
        // direction only flips after the value has passed a bound, so it climbs from 0.1 to about
        // 0.85, then falls to about 0.05 before rising again. A full cycle takes roughly 6
        // seconds. The loop only ends when the button leaves composition.
        var isGlowIncreasing = true

        // Waits one step interval before the first change, so the glow starts from glowStartValue.
        delay(glowingDelay / 10)

        while (true) {
            if (isGlowIncreasing) {
                gradientAlpha.value += glowingSpeed
            } else {
                gradientAlpha.value -= glowingSpeed
            }
            if (gradientAlpha.value < glowStartValue) {
                isGlowIncreasing = true
            } else if (gradientAlpha.value > maxGlowingValue) {
                isGlowIncreasing = false
            }
            delay(glowingDelay / 10)
        }
    }

    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The gradient is painted as a background behind the button. It shows through because the
        // outlined button's own container is transparent by default. Using the same 20dp shape
        // keeps the fill inside the 2dp gradient border.
        OutlinedButton(
            modifier = Modifier
                .padding(horizontal = 12.dp)
                .sizeIn(minWidth = 320.dp)
                .background(
                    brush = buttonGradient,
                    shape = shape
                ),
            onClick = onClick,
            shape = shape,
            border = BorderStroke(
                width = 2.dp,
                brush = Brush.horizontalGradient(
                    listOf(
                        Colors.blue,
                        Colors.green,
                    )
                )
            ),
            contentPadding = PaddingValues(
                horizontal = 40.dp,
                vertical = 14.dp,
            ),
        ) {
            // Reading isTrial.value here makes the label switch between the trial and continue
            // strings whenever the state changes. Both strings are uppercased only at display
            // time.
            Text(
                text = (if (isTrial.value) stringResource(R.string.start_trial)
                else stringResource(R.string.continue_offer)).uppercase(),
                color = Color.White,
                fontSize = 14.sp,
                fontFamily = Fonts.rubikBold
            )
        }

        Text(
            modifier = Modifier
                .padding(top = 9.dp)
                .alpha(0.5f),
            text = stringResource(R.string.subscription_renews_auto),
            color = Color.White,
            fontSize = 11.sp,
            textAlign = TextAlign.Center,
            fontFamily = Fonts.rubikRegular
        )

        // clickable is placed after padding and alpha, so only the text itself is tappable and the
        // 9dp gap above it is not.
        Text(
            modifier = Modifier
                .padding(top = 9.dp)
                .alpha(0.6f)
                .clickable {
                    onDecline()
                },
            text = stringResource(R.string.decline_a_proposal),
            color = Color.White,
            fontSize = 11.sp,
            fontFamily = Fonts.rubikBold
        )

    }

}

/**
 * Shows a row of subscription cards with a single selection. Nothing is drawn unless products
 * holds exactly three items. In that case onSelects must hold at least three callbacks in the same
 * order, because entries 0 to 2 are read. Every card receives the same state.
 */
@Composable
fun SubscriptionsComponent(
    modifier: Modifier = Modifier,
    products: List<SubscriptionProduct?>,
    onSelects: List<() -> Unit> = emptyList(),
    state: State<Boolean> = remember {
        mutableStateOf(false)
    }
) {
    // Holds the index of the selected card. It starts at 1, so the middle card is chosen before
    // any tap. Because it is local, the caller only learns of a change through onSelects.
    val selectedSub = remember {
        mutableStateOf(1)
    }

    Row(
        modifier = modifier,
        verticalAlignment = Alignment.Top,
        horizontalArrangement = Arrangement.SpaceAround,
    ) {
        if (products.size == 3) {
            SubscriptionComponent(
                product = products[0],
                onClick = {
                    selectedSub.value = 0
                },
                isSelected = selectedSub.value == 0,
                onSelectSubscription = onSelects[0],
                state = state
            )
            SubscriptionComponent(
                product = products[1],
                onClick = {
                    selectedSub.value = 1
                },
                isSelected = selectedSub.value == 1,
                onSelectSubscription = onSelects[1],
                state = state
            )
            SubscriptionComponent(
                product = products[2],
                onClick = {
                    selectedSub.value = 2
                },
                isSelected = selectedSub.value == 2,
                onSelectSubscription = onSelects[2],
                state = state
            )
        }
    }
}

/**
 * Draws one subscription card: a banner card layered over a bordered card that shows the period
 * and the price. Colours are set to their unselected form first, then overridden when isSelected
 * is true.
 */
@Composable
fun SubscriptionComponent(
    modifier: Modifier = Modifier,
    isSelected: Boolean,
    onClick: () -> Unit,
    product: SubscriptionProduct?,
    onSelectSubscription: () -> Unit,
    state: State<Boolean> = remember {
        mutableStateOf(false)
    }
) {
    // Unselected defaults are no visible border, half-transparent text, and a transparent banner
    // and name colour.
    var cardBorder: Color = Color.Transparent

    var textColor: Color = Color.White.copy(alpha = 0.5f)

    var bannerBackgroundModifier = Modifier
        .background(
            Color.Transparent
        )

    var nameColor: Color = Color.Transparent

    // When selected, the card gets a white border and full white text, a yellow-to-orange gradient
    // behind the banner, and a dark red name colour.
    if (isSelected) {
        cardBorder = Color.White

        textColor = Color.White

        bannerBackgroundModifier = Modifier
            .background(
                Brush.horizontalGradient(
                    listOf(
                        Colors.yellow,
                        Colors.orange
                    )
                )
            )

        nameColor = Colors.darkRed
    }


    // IntrinsicSize.Max sizes the box to its widest child. TopCenter keeps both cards aligned on
    // the same centre line.
    Box(
        modifier = modifier
            .width(IntrinsicSize.Max)
            .padding(4.dp),
        contentAlignment = Alignment.TopCenter,
    ) {
        // zIndex 1 draws this banner card above the price card even though it is declared first.
        // The price card's 20dp top padding leaves room for the banner to overlap its top edge.
        Card(
            modifier = Modifier
                .zIndex(1f)
                .padding(4.dp),
            colors = CardDefaults.cardColors(
                containerColor = Color.Transparent
            ),
        ) {
            // Receives the modifier, name colour and state chosen above, so the banner's look
            // follows the selection.
            SubscriptionComponentContent(product = product, topCardBackground = bannerBackgroundModifier, topCardTextColor = nameColor, isTrial = state)
        }

        // A tap first updates the parent's selection through onClick, then notifies the caller
        // through onSelectSubscription. Because clickable comes before the top padding, the tap
        // area includes that 20dp strip. defaultMinSize keeps short labels at least 90dp wide.
        Card(
            modifier = Modifier
                .clickable {
                    onClick()
                    onSelectSubscription()
                }
                .padding(top = 20.dp)
                .defaultMinSize(
                    minWidth = 90.dp,
                ),
            colors = CardDefaults.cardColors(
                containerColor = Color.Black.copy(alpha = 0.5f)
            ),
            border = BorderStroke(
                width = 2.dp,
                color = cardBorder
            )
        ) {
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                // Maps the product id to a period label. A null product or any other id gives an
                // empty label, which still takes up its padding.
                val text = when (product?.id) {
                    "3mth" -> stringResource(R.string.month_3)
                    "1mth" -> stringResource(R.string.month_1)
                    "1wk" -> stringResource(R.string.week_1)
                    else -> ""
                }
                Text(
                    modifier = Modifier
                        .padding(
                            start = 8.dp,
                            end = 8.dp,
                            top = 12.dp
                        ),
                    text = text.uppercase(),
                    color = textColor,
                    fontSize = 12.sp,
                    fontFamily = Fonts.rubikExtraBold,
                )

                // The divider uses the same colour as the text, so it dims and brightens together
                // with the selection.
                Divider(
                    modifier = Modifier
                        .padding(
                            start = 16.dp,
                            end = 16.dp,
                            top = 8.dp,
                            bottom = 8.dp,
                        ),
                    color = textColor
                )

                // A null product shows an empty price line, keeping the card's height unchanged.
                Text(
                    modifier = Modifier
                        .padding(
                            start = 8.dp,
                            end = 8.dp,
                            bottom = 12.dp
                        ),
                    text = product?.price ?: "",
                    color = textColor,
                    fontSize = 11.sp,
                    fontFamily = Fonts.rubikRegular,
                    fontWeight = FontWeight.Bold,
                )

            }
        }
    }

}
