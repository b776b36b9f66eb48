/*
 * Stand-in for the entry object of the BridgeStore billing SDK (com.ixtenia.bridgestore, not
 * served): init at app start, the purchase place of the next offer, and the one store client
 * of the process (see BridgeStoreClient).
 */
package com.ixtenia.bridgestore

import android.content.Context
import android.util.Log

object BridgeStore {
    val client = BridgeStoreClient()

    var iapPlace: String? = null
        private set

    fun init(context: Context) {
        Log.i("BridgeStore", "init")
    }

    fun setIapPlace(place: String?, flag: Boolean = false) {
        iapPlace = place
    }
}
