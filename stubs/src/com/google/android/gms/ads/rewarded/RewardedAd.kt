// Stand-in for the Google Mobile Ads rewarded API (play-services-ads-api, not served here):
// load reports a failure to the callback; no ad is ever loaded, shown or rewarded.
package com.google.android.gms.ads.rewarded

import android.app.Activity
import android.content.Context
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.OnUserEarnedRewardListener
import com.google.android.gms.ads.noAdError

class RewardedAd private constructor() {
    fun show(activity: Activity, listener: OnUserEarnedRewardListener) {}

    companion object {
        /**
         * The callback fails inside load itself, not later as in the SDK.
         */
        @JvmStatic
        fun load(context: Context, adUnitId: String, request: AdRequest, callback: RewardedAdLoadCallback) =
            callback.onAdFailedToLoad(noAdError())
    }
}

abstract class RewardedAdLoadCallback {
    open fun onAdLoaded(ad: RewardedAd) {}
    open fun onAdFailedToLoad(error: LoadAdError) {}
}
