/*
 * Shows a subscription offer screen and runs purchases through BillingContract. openOffer starts
 * it with a placement type and an auto-tune flag. onCreate records the IAP place in BridgeStore
 * and blocks back navigation. The screen closes once premium is active, either from the premium
 * flow while started or from the isPremiumActivated check in onResume. The Compose content maps
 * three product ids to plan indices 0 to 2, keeps the selected index in state, and passes per-plan
 * buy lambdas and link handlers to StartOfferScreen.
 */
package com.lanvetor.promicrophone.presentation.offer

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.OnBackPressedCallback
import androidx.activity.compose.setContent
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.core.view.WindowCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.ixtenia.bridgestore.BridgeStore
import com.lanvetor.promicrophone.presentation.offer.billing_utils.billing_contract.BillingContract
import com.lanvetor.promicrophone.utils.Dialogs
import com.lanvetor.promicrophone.utils.isInternetAvailable
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.launch

@AndroidEntryPoint
class OfferActivity : ComponentActivity() {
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
            StartOfferScreen(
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
