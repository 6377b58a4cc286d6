// Stand-in for the Google Mobile Ads API (com.google.android.gms:play-services-ads-api, not served by the
// registries here): only the classes and members the app calls. No ad service is rebuilt: nothing is
// loaded, and every load reports a failure to the app's callbacks.
package com.google.android.gms.ads

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdOptions

class LoadAdError(val code: Int, val message: String, val domain: String) {
    /**
     * The SDK's LoadAdError prints as a JSON object; this one gives a single Kotlin-style line.
     */
    override fun toString() = "LoadAdError(code=$code, message=$message, domain=$domain)"
}

/** The error every load reports: no ad is served in this build. */
internal fun noAdError() = LoadAdError(3, "No ad to show: ads are not served in this build", "com.google.android.gms.ads")

class AdRequest private constructor() {
    class Builder {
        fun build() = AdRequest()
    }
}

class AdSize(val width: Int, val height: Int) {
    companion object {
        @JvmField val BANNER = AdSize(320, 50)
    }
}

abstract class AdListener {
    open fun onAdLoaded() {}
    open fun onAdFailedToLoad(error: LoadAdError) {}
}

interface RewardItem

fun interface OnUserEarnedRewardListener {
    fun onUserEarnedReward(reward: RewardItem)
}

/** A banner view that stays empty: loadAd loads nothing (the app sets no listener on it). */
class AdView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {
    fun setAdSize(size: AdSize) {}
    fun setAdUnitId(id: String) {}
    fun loadAd(request: AdRequest) {}
}

class AdLoader private constructor(private val listener: AdListener?) {
    /**
     * The failure reaches the listener during loadAd itself, whereas the SDK reports load results
     * later, after its request completes.
     */
    fun loadAd(request: AdRequest) { listener?.onAdFailedToLoad(noAdError()) }

    class Builder(context: Context, adUnitId: String) {
        private var listener: AdListener? = null
        fun forNativeAd(onLoaded: NativeAd.OnNativeAdLoadedListener) = this
        fun withAdListener(listener: AdListener) = apply { this.listener = listener }
        fun withNativeAdOptions(options: NativeAdOptions) = this
        fun build() = AdLoader(listener)
    }
}
