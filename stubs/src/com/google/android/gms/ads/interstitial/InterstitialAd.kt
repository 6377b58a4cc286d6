// Stand-in for the Google Mobile Ads interstitial API (play-services-ads-api, not served here):
// load reports a failure to the callback; no ad is ever loaded or shown.
package com.google.android.gms.ads.interstitial

import android.app.Activity
import android.content.Context
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.noAdError

class InterstitialAd private constructor() {
    fun show(activity: Activity) {}

    companion object {
        /**
         * The failure arrives inside load itself, not later as the SDK delivers it.
         */
        @JvmStatic
        fun load(context: Context, adUnitId: String, request: AdRequest, callback: InterstitialAdLoadCallback) =
            callback.onAdFailedToLoad(noAdError())
    }
}

abstract class InterstitialAdLoadCallback {
    open fun onAdLoaded(ad: InterstitialAd) {}
    open fun onAdFailedToLoad(error: LoadAdError) {}
}
