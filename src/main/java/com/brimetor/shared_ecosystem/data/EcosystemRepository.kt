/*
 * Injected facade over SharedPref, PurchaseManagerHelper and SAdManagerHelper. Construction wires
 * two paths. Banner callbacks turn into analytics events. Subscription events save the purchased
 * flag to SharedPref, switch the SadManager ad status (Nothing when purchased, AllElemets
 * otherwise) and are passed on to an optional OnSubsListener. The other methods hand straight off
 * to one helper, except setOfferPlace, which keeps both helpers on the same place.
 */
package com.brimetor.shared_ecosystem.data

import android.app.Activity
import android.util.Log
import android.widget.LinearLayout
import com.obrinex.sadmanager.SadManager
import com.obrinex.sadmanager.support.SAdManagerStatus
import com.brimetor.ecosystem.data.AdsCallback
import com.brimetor.ecosystem.data.PurchaseManagerCallback
import com.brimetor.ecosystem.data.PurchaseManagerHelper
import com.brimetor.ecosystem.data.SAdManagerHelper
import javax.inject.Inject

class EcosystemRepository @Inject constructor(
    private val sharedPref: SharedPref,
    private val purchaseManagerHelper: PurchaseManagerHelper,
    private val sAdManagerHelper: SAdManagerHelper) {


    /**
     * Receives the purchased state after it has been saved and the ad status switched.
     */
    interface OnSubsListener {
        fun isPurchased(isPurchase: Boolean)
    }

    /**
     * Runs once per instance, after the constructor properties are assigned, so both helpers are
     * available here.
     */
    init {
        setPurchaseManagerListener()
        setOnPaymentListener()
    }
    /**
     * Both helpers get the same value, so offer events from either side report the same place.
     */
    fun setOfferPlace(value: String) {
        Log.d("TAG","setOfferPlace = " + value)
        purchaseManagerHelper.setValueOfferPlace(value)
        sAdManagerHelper.valueOfferPlace = value
    }

    private fun setPurchaseManagerListener() {
        Log.d("TAG","INIT")
        sAdManagerHelper.setCallback(object : PurchaseManagerCallback {
            override fun logEventShowBannerCallback() {
                logEvent("present_standard_banner")
            }

            override fun logEventAdsCrossCallback() {
                // The place is changed before logging, so later offer events from either helper
                // carry "cross" until setOfferPlace is called again.
                setOfferPlace(EVENT_CROSS_PLACE)
                logEvent("banner_cross")
            }
        })
    }

    fun showStandardBanner() {
        logEvent("present_standard_banner")
    }

    fun initPurchaseManager(activity: Activity) {
        purchaseManagerHelper.initPurchaseManager(activity)
    }

    /**
     * While null, subscription events still save state and set the ad status but reach no
     * listener.
     */
    private var subListener: OnSubsListener? = null

    private fun setOnPaymentListener() {
        purchaseManagerHelper.setOnPaymentListener(object : PurchaseManagerHelper.OnSubscriptionListener {
            override fun onSubscriptionNotPurchased() {
                Log.d("TAG1234","ECOSYSTEM onSubscriptionNotPurchased")
                // The empty onSuccess is required by the signature; the ad status is set inside
                // this call and again just below.
                setSubscriptionPurchased(false){

                }
                subListener?.isPurchased(false)
                SadManager.setAdStatus(SAdManagerStatus.AllElemets)
            }

            override fun onSubscriptionPurchased() {
                Log.d("TAG1234","ECOSYSTEM onSubscriptionPurchased")
                setSubscriptionPurchased(true){

                }
                subListener?.isPurchased(true)
                SadManager.setAdStatus(SAdManagerStatus.Nothing)
            }

            // Only saves the trial flag; the ad status is left unchanged.
            override fun isTrialActive(trialActive: Boolean) {
                Log.d("TAG1234","ECOSYSTEM setTrial trialActive = $trialActive")
                setTrialActive(trialActive)
            }
        })
    }

    fun removeObserver() {
        purchaseManagerHelper.removeObserver()
    }

    fun setViewContainerForBanner(viewContainer: LinearLayout?) {
        sAdManagerHelper.setViewContainerForBanner(viewContainer)
    }

    fun setAdsCallback(adsCallback: AdsCallback) {
        sAdManagerHelper.setAdsCallback(adsCallback)
    }

    /**
     * onSuccess runs only when purchased is true, and before the flag is saved. The flag is saved
     * in both cases.
     */
    fun setSubscriptionPurchased(purchased: Boolean,onSuccess: () -> Unit) {
        if (purchased) {
            SadManager.setAdStatus(SAdManagerStatus.Nothing)
            onSuccess()
        } else {
            SadManager.setAdStatus(SAdManagerStatus.AllElemets)
        }
       return  sharedPref.setSubscriptionPurchased(purchased)
    }

    fun setTrialActive(trialActive: Boolean) {
        return sharedPref.setTrialActive(trialActive)
    }

    fun isTrialActive() = sharedPref.isTrialActive()

    fun getSubscriptionPurchased(): Boolean {
        return sharedPref.getSubscriptionPurchased()
    }

    fun registerPurchaseListener(subscriptionPurchased: PurchasedCallback) {
        sharedPref.registerPurchaseListener(subscriptionPurchased)
    }

    fun setPurchaseListener(subListener: PurchaseManagerHelper.OnPurchasedListener?) {
        purchaseManagerHelper.setOPurchasedListener(subListener)
    }

    fun unregisterPurchaseListener() {
        sharedPref.unregisterPurchaseListener()
    }

    /**
     * Writes the flag to SharedPref directly rather than through setSubscriptionPurchased, so the
     * ad status is not changed by this method itself.
     */
    fun testBuy(isPurchase: Boolean) {
        purchaseManagerHelper.testBuy(isPurchase)
        sharedPref.setSubscriptionPurchased(isPurchase)
    }
    fun setOnSubsListener(subListener: OnSubsListener?) {
        this.subListener = subListener
    }
}
