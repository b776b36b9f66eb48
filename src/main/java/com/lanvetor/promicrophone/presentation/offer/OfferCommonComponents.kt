/*
 * Provides shared Compose pieces for offer screens: a stretched background image, a close control
 * that appears only after a countdown, and a block of subscription terms with policy links. The
 * close control runs two coroutine loops at once, one filling a progress ring and one counting
 * digits down, and replaces both with the close icon once the ring is full. The terms block builds
 * its text from a SubscriptionProduct and shortens it unless the caller-supplied expanded state is
 * true.
 */
package com.lanvetor.promicrophone.presentation.offer

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.animateIntAsState
import androidx.compose.animation.expandIn
import androidx.compose.animation.fadeIn
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.lanvetor.promicrophone.R
import com.lanvetor.promicrophone.presentation.offer.billing_utils.SubscriptionProduct

import kotlinx.coroutines.delay

/**
 * Fills the whole given area, and FillBounds stretches the painter in both directions, so its
 * aspect ratio is not kept.
 */
@Composable
fun BgComponent(
    modifier: Modifier = Modifier,
    bg: Painter,
) {
    Image(
        modifier = modifier.fillMaxSize(),
        painter = bg,
        contentDescription = "background",
        contentScale = ContentScale.FillBounds
    )
}

@Composable
fun TimerCloseComponent(
    modifier: Modifier = Modifier,
    onClick: () -> Unit = {},
    startVal: Int = 3,
    endVal: Int = 1,
    step: Long = 1000L, //  in ms
) {
    // Everything shown depends on this value: below 1f the countdown digit and ring are visible,
    // at 1f or more only the close button is.
    val progress = remember { mutableStateOf(0f) }

    val progressAnim = animateFloatAsState(progress.value)

    // Adds 0.01 every 30 ms, so about 100 iterations, roughly three seconds plus frame time, pass
    // before the button appears. It does not depend on startVal, endVal or step.
    LaunchedEffect(true) {
        while (progress.value < 1f) {
            delay(30)
            progress.value += 0.01f
        }
    }

    // All three children are centered in the same Box, so the close icon appears in the place of
    // the digit and the ring.
    Box(modifier = modifier) {
        AnimatedVisibility(
            modifier = Modifier.align(Alignment.Center),
            visible = progress.value >= 1f,
            enter = fadeIn() + expandIn(expandFrom = Alignment.Center)
        ) {
            IconButton(modifier = Modifier, onClick = onClick) {
                Icon(
                    imageVector = Icons.Default.Close,
                    contentDescription = "close"
                )
            }
        }
        AnimatedVisibility(
            modifier = Modifier.align(Alignment.Center),
            visible = progress.value < 1f
        ) {
            // With the defaults the label goes 3, 2, 1 over two seconds, then stays at 1 until the
            // ring fills. If startVal is not above endVal, it never changes.
            val textAnim = remember { mutableStateOf(startVal) }
            val textAnimated = animateIntAsState(textAnim.value)

            // This effect lives inside the AnimatedVisibility content, so it is cancelled when the
            // countdown hides.
            LaunchedEffect(true) {
                while (textAnim.value > endVal) {
                    delay(step)
                    textAnim.value -= 1
                }
            }
            Text(textAnimated.value.toString(), color = Color.White)
        }
        AnimatedVisibility(
            modifier = Modifier.align(Alignment.Center),
            visible = progress.value < 1f
        ) {
            // The ring reads the animated value rather than the raw one, so the 0.01 steps are
            // drawn smoothly.
            CircularProgressIndicator(modifier = Modifier.size(24.dp), progress = progressAnim.value, strokeWidth = 1.dp)
        }
    }
}

/**
 * The caller owns the expanded state and toggles it through onClick; this component only reads it.
 */
@Composable
fun SubInfoComponent(
    modifier: Modifier = Modifier,
    product: SubscriptionProduct?,
    onClick: () -> Unit = {},
    onPrivacyClick: () -> Unit = {},
    onTermsOfUseClick: () -> Unit = {},
    visible: Boolean = false,
    expanded: State<Boolean> = remember {
        // The default is a fresh state that nothing can set, so without a caller-supplied state
        // the terms text always stays shortened.
        mutableStateOf(false)
    }
) {
    // The arrow angle is local and flips between 270 and 90 on every click, separately from the
    // expanded state the caller holds.
    val iconRotation = remember { mutableStateOf(IconRotation.ICON_DOWN) }
    Column(modifier = modifier, horizontalAlignment = Alignment.CenterHorizontally) {
        TextButton(
            modifier = Modifier.alpha(.5f),
            onClick =
            {
                onClick()
                if (iconRotation.value == IconRotation.ICON_DOWN) {
                    iconRotation.value = IconRotation.ICON_UP
                } else {
                    iconRotation.value = IconRotation.ICON_DOWN
                }
            },
        )
        {
            Text(
                text = stringResource(R.string.terms_of_conditions),
                color = Color.White,
                fontSize = 11.sp
            )
            Icon(
                modifier = Modifier.rotate(iconRotation.value),
                imageVector = Icons.Default.ArrowBack,
                contentDescription = "terms of use",
                tint = Color.White.copy(alpha = .5f)
            )
        }
        // A null product or an unknown id shows "..." for the period, and a null product also
        // shows "..." for the price. "1mth" and "1msub" share the one-month label.
        val monthSubInfo = stringResource(
            R.string.month_sub_info,
            when (product?.id) {
                "1wk" -> stringResource(R.string.week_1)

                "1mth" -> stringResource(R.string.month_1)

                "3mth" -> stringResource(R.string.month_3)

                "1msub" -> stringResource(R.string.month_1)

                else -> "..."
            },
            product?.price ?: "..."
        )
        // When collapsed, or for the weekly product, the second ・ segment is dropped, so "A・B・C"
        // becomes "A・C". The formatted string must contain at least one ・, otherwise removeAt(1)
        // throws.
        val conditionsText =
            if (!expanded.value || product?.id == "1wk") {
                // remove 2nd element
                val monthSubInfoList = monthSubInfo.split(TermsAndConditions.PARAGRAPH_SEPARATOR).toMutableList()
                monthSubInfoList.removeAt(TermsAndConditions.TRIAL_PARAGRAPH_ID)

                monthSubInfoList.joinToString(TermsAndConditions.PARAGRAPH_SEPARATOR)
            } else {
                monthSubInfo
            }
        // Only the enter animation is set, so hiding uses AnimatedVisibility's default exit.
        AnimatedVisibility(
            visible = visible,
            enter = fadeIn() + expandIn(expandFrom = Alignment.BottomCenter)
        ) {
            Column(modifier = Modifier.fillMaxWidth()) {
                Text(
                    modifier = Modifier.alpha(0.5f),
                    text = conditionsText,
                    color = Color.White,
                    fontSize = 12.sp,
                )
                TextButton(
                    modifier = Modifier.align(Alignment.CenterHorizontally),
                    onClick = onPrivacyClick,
                    content = {
                        Text(
                            text = stringResource(R.string.privacy_policy),
                            color = Color.White,
                            fontSize = 11.sp
                        )
                    }
                )
                TextButton(
                    modifier = Modifier.align(Alignment.CenterHorizontally),
                    onClick = onTermsOfUseClick,
                    content = {
                        Text(
                            text = "Terms of use",
                            color = Color.White,
                            fontSize = 11.sp
                        )
                    }
                )
            }
        }
    }
}
