/*
 * Two Compose offer screens that lay a background under scrolling content made of titles, feature
 * lists, a buy button and a subscription-info block, with every user action passed back through
 * caller-supplied callbacks. StartOfferScreen offers a list of products with one selection
 * callback list. InnerOfferScreen shows only the single product's price and overlays a close
 * component. Both read screen dimensions from LocalConfiguration to choose paddings. Both also
 * pair a remembered scroll state and coroutine scope with a local toggle, so that opening or
 * closing the info block animates the scroll. The isTrial state is handed to several children as
 * isPurchasing, so one State drives all of them.
 */
package com.lanvetor.promicrophone.presentation.offer

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.lanvetor.promicrophone.R
import com.lanvetor.promicrophone.presentation.offer.billing_utils.SubscriptionProduct
import kotlinx.coroutines.launch

/**
 * The default isTrial is a new false state remembered at the call site. products and
 * selectProductEvents are passed unchanged to SubscriptionsComponent as two separate lists.
 */
@Composable
fun StartOfferScreen(
    isTrial: State<Boolean> = remember { mutableStateOf(false) },
    subProduct: SubscriptionProduct?,
    onTosClicked: () -> Unit = {},
    onPrivacyClicked: () -> Unit = {},
    onClose: () -> Unit = {},
    onBuy: () -> Unit = {},
    products: List<SubscriptionProduct> = emptyList(),
    selectProductEvents: List<() -> Unit> = emptyList(),
) {
    // BgComponent and the outer Column are sibling children of the Scaffold content, so the Column
    // is drawn over the background, and both receive the same paddingValues.
    Scaffold { paddingValues ->
        val configuration = LocalConfiguration.current
        // Widths and heights are in dp. Reading LocalConfiguration here makes this content
        // recompose when the configuration changes.
        val screenWidth = configuration.screenWidthDp
        val screenHeight = configuration.screenHeightDp
        val scrollState = rememberScrollState()
        // The scope is needed because animateScrollTo is a suspend function, while the
        // onShownClick handler is a plain lambda.
        val coroutineScope = rememberCoroutineScope()
        BgComponent(
            modifier = Modifier.padding(paddingValues),
            imageId = painterResource(R.drawable.so_bg_default),
        )
        // With SpaceBetween, any height left over goes between the title block and the lower
        // block.
        Column(
            modifier = Modifier
                .padding(paddingValues)
                .fillMaxSize()
                .verticalScroll(scrollState),
            verticalArrangement = Arrangement.SpaceBetween,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // On screens taller than 900dp the title column gets no modifier, so it wraps its
            // content and the parent centers it. For example, at 800dp it instead fills the width
            // with a 16dp start inset, so the titles sit left-aligned.
            Column(
                modifier = when (screenHeight > 900) {
                    true -> Modifier
                    else -> Modifier
                        .fillMaxWidth()
                        .padding(start = 16.dp)
                },
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                StartOfferTitleComponent(
                    modifier = Modifier.padding(top = 20.dp),
                    screenWidth = screenWidth,
                )
                StartOfferSubTitleComponent(
                    modifier = Modifier.padding(top = 4.dp),
                    screenWidth = screenWidth,
                )
            }
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                AiFeatureComponent(
                    modifier = Modifier
                        .padding(horizontal = 9.dp),
                )
                StartOfferFeaturesComponent(
                    modifier = Modifier
                        .padding(horizontal = 9.dp)
                        .padding(top = when (screenHeight > 900) {
                            // A height of exactly 900dp is not greater than 900, so it gets the
                            // 16dp gap.
                            true -> 24.dp
                            else -> 16.dp
                        }),
                )
                SubscriptionsComponent(
                    modifier = Modifier
                        .padding(horizontal = 4.dp),
                    subscriptions = products,
                    onSubClicked = selectProductEvents,
                    isPurchasing = isTrial,
                )
                StartOfferBuyBtnComponent(
                    modifier = Modifier
                        .padding(top = when (screenHeight < 640) {
                            // A 600dp-tall screen gets 12dp above the buy button, while 640dp and
                            // taller get 24dp.
                            true -> 12.dp
                            else -> 24.dp
                        }),
                    onClick = onBuy,
                    isPurchasing = isTrial,
                    product = subProduct,
                    widthFraction = 0.9f,
                    gradientStart = 0.1f,
                    gradientEnd = 0.1f,
                    onClose = onClose,
                )
                // The remember here is tied to this position in the composition, so the info block
                // starts hidden each time the screen enters composition.
                val subInfoIsShown = remember { mutableStateOf(false) }

                SubInfoComponent(
                    product = subProduct,
                    isShown = subInfoIsShown.value,
                    onShownClick = {
                        subInfoIsShown.value = subInfoIsShown.value.not()
                        // Scroll down to reveal the info, or back to the top when it is hidden
                        coroutineScope.launch {
                            // The coroutine reads the value after the toggle above, so it scrolls
                            // to match the new visibility.
                            when (subInfoIsShown.value) {
                                // animateScrollTo clamps its target to the scroll range, so
                                // Int.MAX_VALUE lands exactly at the bottom.
                                true -> scrollState.animateScrollTo(Int.MAX_VALUE)
                                else -> scrollState.animateScrollTo(0)
                            }
                        }
                    },
                    onTosClicked = onTosClicked,
                    onPrivacyClicked = onPrivacyClicked,
                    isPurchasing = isTrial,
                )
            }
        }
    }
}

/**
 * Unlike StartOfferScreen, the default isTrial here is true.
 */
@Composable
private fun InnerOfferScreen(
    isTrial: State<Boolean> = remember { mutableStateOf(true) },
    subProduct: SubscriptionProduct?,
    onTosClicked: () -> Unit = {},
    onPrivacyClicked: () -> Unit = {},
    onClose: () -> Unit = {},
    onBuy: () -> Unit = {},
) {
    val configuration = LocalConfiguration.current
    val screenWidth = configuration.screenWidthDp
    // A width of 800dp counts as large and puts the feature list 148dp from the start edge. A
    // width of 400dp gives 18dp.
    val isLarge = screenWidth >= 768
    // Here the scope and scroll state are remembered outside the Scaffold content lambda.
    val coroutineScope = rememberCoroutineScope()
    val scrollState = rememberScrollState()
    // The background gets no paddingValues here, unlike in StartOfferScreen.
    Scaffold { paddingValues ->
        BgComponent(
            imageId = painterResource(R.drawable.so_bg_default),
        )
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(paddingValues)
                .verticalScroll(scrollState),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            InnerOfferTitleComponent(
                modifier = Modifier
                    .padding(horizontal = 38.dp),
                screenWidth = screenWidth,
            )
            // align(Alignment.Start) overrides the parent's horizontal centering for this child
            // only.
            InnerOfferFeaturesComponent(
                modifier = Modifier
                    .align(Alignment.Start)
                    .padding(start = if (isLarge) 148.dp else 18.dp)
                    .padding(top = 24.dp),
                screenWidth = screenWidth,
            )
            InnerOfferTrialComponent(
                modifier = Modifier
                    .padding(top = 100.dp)
                    .fillMaxWidth(),
                isPurchasing = isTrial,
            )
            InnerOfferBuyBtnComponent(
                modifier = Modifier
                    .padding(top = 44.dp),
                isPurchasing = isTrial,
                price = subProduct?.price ?: "...",
                onClick = onBuy,
            )
            val subInfoIsShown = remember { mutableStateOf(false) }

            SubInfoComponent(
                product = subProduct,
                isShown = subInfoIsShown.value,
                onShownClick = {
                    subInfoIsShown.value = subInfoIsShown.value.not()
                    // Scroll down to reveal the info, or back to the top when it is hidden
                    coroutineScope.launch {
                        when (subInfoIsShown.value) {
                            true -> scrollState.animateScrollTo(Int.MAX_VALUE)
                            else -> scrollState.animateScrollTo(0)
                        }
                    }
                },
                onTosClicked = onTosClicked,
                onPrivacyClicked = onPrivacyClicked,
                isPurchasing = isTrial,
            )
        }
        // TimerCloseComponent comes after the Column in the Scaffold content, so it is drawn over
        // the scrolling column and does not move when the column scrolls. It also does not receive
        // paddingValues.
        TimerCloseComponent(
            modifier = Modifier
                .padding(9.dp),
            onClose = onClose,
        )
    }
}
