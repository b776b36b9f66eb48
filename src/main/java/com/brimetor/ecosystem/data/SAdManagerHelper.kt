/*
 * Connects the ad SDK's listener events to this app. When the object is built it registers one
 * SadManager listener. That listener puts ready banners into the current container and passes
 * banner-close clicks to the PurchaseManagerCallback. It tells the AdsCallback when "start_offer"
 * full-screen content opens or closes, and logs show and close analytics events. The container,
 * both callbacks and the offer place are mutable fields read only when an event arrives, so they
 * can be set after construction; while one is still null, the work that needs it is skipped.
 */
package com.brimetor.ecosystem.data

import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import com.obrinex.sadmanager.SAdManagerListener
import com.obrinex.sadmanager.SadManager
import com.brimetor.shared_ecosystem.data.EVENT_CLOSE_ADS
import com.brimetor.shared_ecosystem.data.EVENT_CLOSE_OFFER
import com.brimetor.shared_ecosystem.data.EVENT_SHOW_ADS
import com.brimetor.shared_ecosystem.data.EVENT_SHOW_OFFER
import com.brimetor.shared_ecosystem.data.KEY_OFFER_PLACE
import com.brimetor.shared_ecosystem.data.KEY_SOURCE
import com.brimetor.shared_ecosystem.data.VALUE_OFFER
import com.brimetor.shared_ecosystem.data.VALUE_START_OFFER
import com.brimetor.shared_ecosystem.data.logEvent

class SAdManagerHelper {
    private var sAdManagerListener: SAdManagerListener? = null
    private var callback: PurchaseManagerCallback? = null
    private var adsCallback: AdsCallback? = null
    /**
     * Target for standard banners; while null, a banner reported as ready is not presented
     * anywhere.
     */
    private var viewContainer: LinearLayout? = null
    /**
     * Bound to the main looper, so the delayed banner-log runnable runs on the UI thread.
     */
    private val handler = Handler(Looper.getMainLooper())
    /**
     * Sent as the place parameter of "offer" analytics events; the repository's setOfferPlace
     * overwrites it.
     */
    var valueOfferPlace = "start_offer"

    init {
        // The listener is registered during construction, so SDK events can reach this object
        // before any setter has run.
        initSAdManagerListener()
    }

    fun setCallback(callback: PurchaseManagerCallback) {
        this.callback = callback
    }

    private fun initSAdManagerListener() {
        Log.d("ECOSYSTEM", "initSAdManagerListener()")
        // Schedules a banner log one second from now, which is before any callback can have been
        // set.
        callShowBanner()
        sAdManagerListener = object : SAdManagerListener {
            override fun standardBannerIsReadyToShow(view: View, map: Map<String?, Any?>) {
                Log.d("ECOSYSTEM", "override fun standardBannerIsReadyToShow")
                // Checked when the SDK reports a banner as ready, not when the container was set,
                // so the latest container is used.
                if (viewContainer != null) {
                    Log.d("ECOSYSTEM", "SadManager.presentStandardBannerWithParameters")
                    SadManager.presentStandardBannerWithParameters(
                        view,
                        viewContainer as ViewGroup?,
                        map
                    )
                }
            }

            override fun standardBannerCloseButtonClicked() {
                Log.d("ECOSYSTEM", "standardBannerCloseButtonClicked")
                if (callback != null) {
                    callback!!.logEventAdsCrossCallback()
                }
            }

            // For "start_offer" this logs offerShow with source=start, calls startOfferOpen, then
            // logs ads_show. Other offer types skip the AdsCallback but still log ads_show.
            override fun fullScreenContentWillAppear(offerType: String) {
                handleAnalyticsEvent(EVENT_SHOW_OFFER, offerType)
                if (offerType == "start_offer") {
                    if (adsCallback != null) {
                        adsCallback!!.startOfferOpen()
                    }
                }
                Log.d("ECOSYSTEM", "fullScreenContentWillAppear$offerType")
                logEvent(EVENT_SHOW_ADS)
            }

            // Mirrors fullScreenContentWillAppear, logging offerClose, calling startOfferClose and
            // logging ads_close.
            override fun fullScreenContentDidDisappear(offerType: String) {
                handleAnalyticsEvent(EVENT_CLOSE_OFFER, offerType)
                if (offerType == "start_offer") {
                    if (adsCallback != null) {
                        adsCallback!!.startOfferClose()
                    }
                }
                Log.d("ECOSYSTEM", "fullScreenContentDidDisappear$offerType")
                logEvent(EVENT_CLOSE_ADS)
            }

            override fun rewardedVideoIsReadyToShow() {
                Log.d("ECOSYSTEM", "rewardedVideoIsReadyToShow")
            }

            override fun rewardedVideoWillAppear() {
                Log.d("ECOSYSTEM", "rewardedVideoWillAppear")
                logEvent(EVENT_SHOW_ADS)
            }

            // The Boolean from the SDK is ignored; ads_close is logged in every case.
            override fun rewardedVideoDidDisappear(b: Boolean) {
                Log.d("ECOSYSTEM", "rewardedVideoDidDisappear")
                logEvent(EVENT_CLOSE_ADS)
            }

            override fun contentIsReady(list: List<Map<String?, Map<String?, Any?>?>?>) {
                Log.d("ECOSYSTEM", "contentIsReady")
            }

            override fun contentViewIsFailedToShow(s: String, e: RuntimeException) {
                Log.d("ECOSYSTEM", "contentViewIsFailedToShow$s")
            }

            override fun rewardedVideoIsFailedToShow(e: RuntimeException) {
                Log.d("ECOSYSTEM", "rewardedVideoIsFailedToShow")
            }

            override fun nativeCloseButtonClicked(s: String) {
                Log.d("ECOSYSTEM", "nativeCloseButtonClicked$s")
            }

            override fun nativeContentIsReadyToShow(list: List<String>) {
                Log.d("ECOSYSTEM", "nativeContentIsReadyToShow")
            }

            override fun nativeContentWillAppear(s: String) {
                Log.d("ECOSYSTEM", "nativeContentWillAppear$s")
            }

            override fun nativeContentDidDisappear(s: String) {
                Log.d("ECOSYSTEM", "nativeContentDidDisappear$s")
            }

            override fun nativeContentNeedClose(s: String?) {}
        }
        // `!!` holds because the listener was assigned just above.
        SadManager.addSAdManagerListener(sAdManagerListener!!)
    }

    fun setViewContainerForBanner(viewContainer: LinearLayout?) {
        Log.d("ECOSYSTEM", "setViewContainerForBanner")
        this.viewContainer = viewContainer
        // Each container change schedules another banner log, so that log counts calls here rather
        // than confirmed presentations.
        callShowBanner()
    }

    fun setAdsCallback(adsCallback: AdsCallback) {
        this.adsCallback = adsCallback
    }

    /**
     * The runnable reads callback when it runs, not when it is posted, so a callback set within
     * the one-second delay still receives the call.
     */
    private fun callShowBanner() {
        val showBanner = object : Runnable {
            override fun run() {
                if (callback != null) {
                    callback!!.logEventShowBannerCallback()
                }
            }
        }
        handler.postDelayed(showBanner, 1000)
    }

    /**
     * With offerType "offer" and valueOfferPlace "cross", this sends the event with {source:
     * offer, place: cross}. Types other than "start_offer" and "offer" send nothing from here.
     */
    private fun handleAnalyticsEvent(event: String, offerType: String) {
        if (offerType == "start_offer") {
            logEvent(event, KEY_SOURCE, VALUE_START_OFFER)
        } else if (offerType == "offer") {
            logEvent(event, KEY_SOURCE, VALUE_OFFER, KEY_OFFER_PLACE, valueOfferPlace)
        }
    }
}
