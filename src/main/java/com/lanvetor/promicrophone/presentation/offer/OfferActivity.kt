/*
 * Shows a subscription offer screen and runs purchases through BillingContract. openOffer starts
 * it with a placement type and an auto-tune flag. onCreate records the IAP place in BridgeStore
 * and blocks back navigation. The screen closes once premium is active, either from the premium
 * flow while started or from the isPremiumActivated check in onResume. The Compose content maps
 * three product ids to plan indices 0 to 2, keeps the selected index in state, and passes per-plan
 * buy lambdas and link handlers to StartOfferScreen, or, for the INNER_TYPE place, the monthly
 * plan and its buy lambda to InnerOfferScreen.
 *
 * Two Compose offer screens that lay a background under scrolling content made of titles, feature
 * lists, a buy button and a subscription-info block, with every user action passed back through
 * caller-supplied callbacks. StartOfferScreen offers a list of products with one selection
 * callback list. InnerOfferScreen shows only the single product's price and overlays a close
 * component. Both read screen dimensions from LocalConfiguration to choose paddings. Both also
 * pair a remembered scroll state and coroutine scope with a local toggle, so that opening or
 * closing the info block animates the scroll. The isTrial state is handed to several children (as
 * isTrial, state or expanded), so one State drives all of them.
 */
package com.lanvetor.promicrophone.presentation.offer

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.OnBackPressedCallback
import androidx.activity.compose.setContent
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
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.core.view.WindowCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.ixtenia.bridgestore.BridgeStore
import com.lanvetor.promicrophone.R
import com.lanvetor.promicrophone.presentation.offer.billing_utils.SubscriptionProduct
import com.lanvetor.promicrophone.presentation.offer.billing_utils.billing_contract.BillingContract
import com.lanvetor.promicrophone.utils.Dialogs
import com.lanvetor.promicrophone.utils.isInternetAvailable
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.launch

@AndroidEntryPoint
class OfferActivity : Hilt_OfferActivity() {
    @Inject
    lateinit var billingContract: BillingContract
    companion object {
        private const val TOS_URL = "https://offer-app.example/tos"
        const val PRIVACY_URL = "https://offer-app.example/privacy"
        const val TYPE_KEY = "type"
        const val START_TYPE = "start"
        const val IS_AUTO_TUNE = "start"
        const val INNER_TYPE = "inner"

        /**
         * The auto-tune flag is stored under the START_TYPE key, which onCreate reads back with
         * false as the default.
         */
        fun openOffer(context: Context, type: String, isAutoTune: Boolean = false) {
            val intent = Intent(context, OfferActivity::class.java)
            intent.putExtra(TYPE_KEY, type)
            intent.putExtra(START_TYPE, isAutoTune)
            context.startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val isAutoTune = intent.getBooleanExtra(START_TYPE, false)
        WindowCompat.setDecorFitsSystemWindows(window, true)
        // With the flag set, the purchase place is recorded as "autotune"; otherwise it is cleared
        // to null.
        if (isAutoTune){
            BridgeStore.setIapPlace("autotune", true)
        } else {
            BridgeStore.setIapPlace(null)
        }
        // Registering an enabled callback that does nothing swallows back presses, so the screen
        // can be left only through the close button or a premium activation.
        onBackPressedDispatcher.addCallback(this,  object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                // Back navigation is disabled on this screen
            }

        })


        // repeatOnLifecycle cancels collection when the activity stops and restarts it on start,
        // so finish is called from here only while the screen is started.
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED){
                /* Works like a listener: as soon as premium is activated,
                * the offer screen is closed.
                * */
                billingContract
                    .isPremiumActivatedFlow
                    .collect { activated ->
                        if (activated) {
                            finish()
                        }
                    }

            }
        }

        setContent {
            // Until the products flow emits, the list is empty, every lookup below yields null and
            // selectedProduct is null.
            val products by billingContract.products.collectAsStateWithLifecycle(emptyList())

            val monthly = products.find { it?.id == "1mth" }
            val quarterly = products.find { it?.id == "3mth" }
            val weekly = products.find { it?.id == "1wk" }
            // Indices mean 0 monthly ("1mth"), 1 quarterly ("3mth") and 2 weekly ("1wk"); onBuy,
            // selectedProduct and the two lists below all rely on this mapping.
            val selectedSubId = remember { mutableStateOf(1) } // Default to quarterly

            val isTrialActive = billingContract.isTrialActive.collectAsStateWithLifecycle(false)

            fun onBuy() {
                val id = when (selectedSubId.value) {
                    0 -> "1mth"
                    1 -> "3mth"
                    2 -> "1wk"
                    else -> null
                }

                // A purchase starts only with a mapped id and a network connection; in every other
                // case the internet-connection dialog is shown instead.
                if (id != null && isInternetAvailable(this)) {
                    billingContract.purchase(this, id)
                } else {
                    Dialogs.internetConnection(this).show()
                }
            }

            val selectedProduct =
                when (selectedSubId.value) {
                    0 -> monthly
                    1 -> quarterly
                    2 -> weekly
                    else -> null
                }

            // Position in this list matches position in buyFunctions, so tapping plan i selects
            // index i and buys it; for example, index 2 selects weekly and purchases "1wk".
            val availableSubscriptions = listOf(monthly, quarterly, weekly)
            val buyFunctions =
                listOf<() -> Unit>(
                    { selectedSubId.value = 0; onBuy() },
                    { selectedSubId.value = 1; onBuy() },
                    { selectedSubId.value = 2; onBuy() },
                )

            fun openUrl(url: String) {
                val intent =
                    Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse(url),
                    )
                // If startActivity throws, for instance when no app can open the link, the stack
                // trace is printed and the offer stays open.
                try {
                    startActivity(intent)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            if (intent.getStringExtra(TYPE_KEY) == INNER_TYPE) InnerOfferScreen(
                isTrial = isTrialActive,
                subProduct = monthly,
                onTosClicked = { openUrl(TOS_URL) },
                onPrivacyClicked = { openUrl(PRIVACY_URL) },
                onClose = { finish() },
                onBuy = buyFunctions[0],
            ) else StartOfferScreen(
                isTrialActive = isTrialActive,
                selectedProduct = selectedProduct,
                onTosClick = {
                    openUrl(
                        TOS_URL,
                    )
                },
                onPrivacyClick = {
                    openUrl(PRIVACY_URL)
                },
                onCloseClick = {
                    finish()
                },
                onBuy = {
                    onBuy()
                },
                availableSubscriptions = availableSubscriptions,
                buyFunctions = buyFunctions,
            )
        }
    }

    override fun onResume() {
        super.onResume()
        // Handles premium that is already active when the screen resumes by reading the current
        // value directly, without waiting for the flow to emit.
        if (billingContract.isPremiumActivated){
            finish()
        }
    }
}

/**
 * The default isTrialActive is a new false state remembered at the call site.
 * availableSubscriptions and buyFunctions are passed unchanged to SubscriptionsComponent as two
 * separate lists.
 */
@Composable
fun StartOfferScreen(
    isTrialActive: State<Boolean> = remember { mutableStateOf(false) },
    selectedProduct: SubscriptionProduct?,
    onTosClick: () -> Unit = {},
    onPrivacyClick: () -> Unit = {},
    onCloseClick: () -> Unit = {},
    onBuy: () -> Unit = {},
    availableSubscriptions: List<SubscriptionProduct?> = emptyList(),
    buyFunctions: List<() -> Unit> = emptyList(),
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
        // onClick handler is a plain lambda.
        val coroutineScope = rememberCoroutineScope()
        BgComponent(
            modifier = Modifier.padding(paddingValues),
            bg = painterResource(R.drawable.so_bg_default),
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
                    products = availableSubscriptions,
                    onSelects = buyFunctions,
                    state = isTrialActive,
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
                    isTrial = isTrialActive,
                    product = selectedProduct,
                    onDecline = onCloseClick,
                )
                // The remember here is tied to this position in the composition, so the info block
                // starts hidden each time the screen enters composition.
                val subInfoIsShown = remember { mutableStateOf(false) }

                SubInfoComponent(
                    product = selectedProduct,
                    visible = subInfoIsShown.value,
                    onClick = {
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
                    onTermsOfUseClick = onTosClick,
                    onPrivacyClick = onPrivacyClick,
                    expanded = isTrialActive,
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
            bg = painterResource(R.drawable.so_bg_default),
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
                isTrial = isTrial,
            )
            InnerOfferBuyBtnComponent(
                modifier = Modifier
                    .padding(top = 44.dp),
                isTrial = isTrial,
                price = subProduct?.price ?: "...",
                onClick = onBuy,
            )
            val subInfoIsShown = remember { mutableStateOf(false) }

            SubInfoComponent(
                product = subProduct,
                visible = subInfoIsShown.value,
                onClick = {
                    subInfoIsShown.value = subInfoIsShown.value.not()
                    // Scroll down to reveal the info, or back to the top when it is hidden
                    coroutineScope.launch {
                        when (subInfoIsShown.value) {
                            true -> scrollState.animateScrollTo(Int.MAX_VALUE)
                            else -> scrollState.animateScrollTo(0)
                        }
                    }
                },
                onTermsOfUseClick = onTosClicked,
                onPrivacyClick = onPrivacyClicked,
                expanded = isTrial,
            )
        }
        // TimerCloseComponent comes after the Column in the Scaffold content, so it is drawn over
        // the scrolling column and does not move when the column scrolls. It also does not receive
        // paddingValues.
        TimerCloseComponent(
            modifier = Modifier
                .padding(9.dp),
            onClick = onClose,
        )
    }
}
