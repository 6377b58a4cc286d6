/*
 * Builds a demo ad screen in Compose: a native ad panel, a panel of buttons and a banner ad,
 * stacked top to bottom. The buttons either load and then immediately show an interstitial or
 * rewarded ad on the current Activity, or ask an injected AdConfigViewModel to fetch ad
 * configuration. The fetched configuration flows back through a state flow and is shown as a
 * horizontal list of cards. No ad object is kept between taps: each load callback shows the ad it
 * receives and then drops it. The native and banner ads are created inside Android views that
 * start their own requests when those views are set up.
 */
package com.calsarel.cricradio.presentation.ads.ad_mob

import android.app.Activity
import android.content.Context
import android.view.View
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.compose.ui.viewinterop.AndroidViewBinding
import androidx.compose.ui.platform.LocalContext
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import com.google.android.gms.ads.nativead.NativeAdOptions
import com.google.android.gms.ads.rewarded.RewardedAd
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback
import com.calsarel.cricradio.databinding.LayoutNativeAdMediumBinding
import com.calsarel.cricradio.findActivity
import com.calsarel.cricradio.presentation.ads.AdConfigViewModel
import com.calsarel.cricradio.presentation.common.ui.theme.Primary800
import com.calsarel.cricradio.presentation.more_page.more_screens.series.pages.WhiteText

/**
 * Shared log tag for every Log.d call below, which covers load failures and the rewarded ad's
 * reward event.
 */
const val AD_MOB_TAG = "AD_MOB_TAG"

@Composable
fun AdMob() {
    // SpaceBetween with fillMaxSize spreads the three bordered sections over the full height:
    // native ad at the top, buttons in the middle and banner at the bottom.
    Column(
        modifier = Modifier
            .padding(start = 16.dp, top = 4.dp, end = 16.dp, bottom = 16.dp)
            .fillMaxSize(),
        verticalArrangement = Arrangement.SpaceBetween
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth(fraction = 1f)
                .border(
                    width = 2.dp,
                    color = MaterialTheme.colorScheme.onSurface,
                    shape = RoundedCornerShape(20.dp)
                )
                .padding(12.dp)
        ) {
            WhiteText(
                modifier = Modifier.padding(start = 8.dp),
                text = "Native Ad",
                size = 16.sp,
                fontWeight = FontWeight.Bold
            )
            Spacer(Modifier.height(16.dp))
            NativeMediumAd()
        }
        // Called with no arguments, so AdMobButtons obtains its view model through the
        // hiltViewModel default.
        AdMobButtons()
        Column(
            modifier = Modifier
                .fillMaxWidth(fraction = 1f)
                .border(
                    width = 2.dp,
                    color = MaterialTheme.colorScheme.onSurface,
                    shape = RoundedCornerShape(20.dp)
                )
                .padding(12.dp)
        ) {
            WhiteText(
                modifier = Modifier.padding(start = 8.dp, bottom = 8.dp),
                text = "Banner Ad/Footer Ad",
                size = 16.sp,
                fontWeight = FontWeight.Bold
            )

            BannerAd()
        }
    }
}

@Composable
fun AdMobButtons(
    viewModel: AdConfigViewModel = hiltViewModel()
) {
    val context = LocalContext.current
    // Both show functions need an Activity to present the ad. If the context does not resolve to
    // one, the composable returns early and the whole button panel is left out.
    val activity = context.findActivity() ?: return

    // Collected with lifecycle awareness, so a new value from fetchAdConfig recomposes this panel
    // and refreshes the card row below.
    val adConfig by viewModel.adConfig.collectAsStateWithLifecycle()

    Column(
        modifier = Modifier
            .fillMaxWidth()
            .border(
                width = 2.dp,
                color = MaterialTheme.colorScheme.onSurface,
                shape = RoundedCornerShape(20.dp)
            )
            .padding(12.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Button({
            // Every tap starts a new load, and the loaded ad is shown straight from the load
            // callback. Two quick taps therefore run two separate loads, and each one shows its
            // own ad.
            showInterstialAd(
                context,
                activity,
                onAdLoaded = {},
                onAdLoadedFailed = {}
            )
        }) {
            WhiteText(text = "Interstitial Ad Https")
        }
        Spacer(Modifier.height(2.dp))
        Button({
            // onAdLoaded is not passed here, so the default no-op from showRewardedAd applies.
            showRewardedAd(
                context,
                activity,
                onUserEarnedReward = {},
                onAdLoadedFailed = {}
            )
        }) {
            WhiteText(text = "Rewarded Ad Https")
        }
        Spacer(Modifier.height(2.dp))
        Button({
            // Returns nothing directly; the result only reaches this UI through the adConfig flow
            // collected above.
            viewModel.fetchAdConfig()
        }) {
            WhiteText(text = "Get Ad config")
        }
        Spacer(Modifier.height(2.dp))

        // Entries with blank names are dropped. For example, three entries where one name is ""
        // give two cards. A null config skips the row completely, while an empty list still places
        // an empty LazyRow.
        val ads = adConfig?.filter { it.adName.isNotBlank() }
        if (ads != null) {
            LazyRow(
                modifier = Modifier.heightIn(max = 200.dp),
                contentPadding = PaddingValues(2.dp),
                horizontalArrangement = Arrangement.spacedBy(8.dp)
            ) {
                // Each card shows the name, size and type of one remaining entry; the cards scroll
                // sideways, each at least 150dp wide.
                items(ads) {
                    Column(
                        modifier = Modifier
                            .background(
                                color = Primary800,
                                shape = RoundedCornerShape(12.dp)
                            )
                            .widthIn(min = 150.dp)
                            .padding(6.dp)
                    ) {
                        WhiteText(text = "Ad Name: ${it.adName}")
                        WhiteText(text = "Ad Size: ${it.adSize}")
                        WhiteText(text = "Ad Type: ${it.adType}")
                    }
                }
            }
        }
    }
}

@Composable
fun BannerAd(
    modifier: Modifier = Modifier
) {

    // Fixed ad unit id. Changing which banner is served means editing this string.
    val adId = "ca-app-pub-3940256099942544/9214589741"

    // AndroidView calls factory only when it creates the view, so the banner request is sent once
    // per view instance and not on every recomposition.
    AndroidView(
        modifier = modifier
            .fillMaxWidth(),
        factory = { context ->
            AdView(context).apply {
                // The size and unit id are set before loadAd because an AdView needs both in place
                // before it can request an ad.
                setAdSize(AdSize.BANNER)
                setAdUnitId(adId)
                loadAd(AdRequest.Builder().build())
            }
        }
    )
}

@Composable
fun NativeMediumAd() {

    val adId = "ca-app-pub-3940256099942544/2247696110"

    // Set to true only after loadAd has been called. If building the loader throws, the flag stays
    // false and the next update pass tries again.
    var isAdRequested = false

    // update runs after inflation and again on later recompositions, which is why the flag guards
    // the setup and the request.
    AndroidViewBinding(
        factory = LayoutNativeAdMediumBinding::inflate,
        update = {
            if (!isAdRequested) {

                // The binding's child views are registered as the ad's asset views so the SDK can
                // attach the ad's content to them; the later setNativeAd call relies on this
                // mapping.
                val nativeAdView = nativeAdView
                nativeAdView.adChoicesView = adChoice
                nativeAdView.bodyView = tvBody
                nativeAdView.callToActionView = btnCta
                nativeAdView.headlineView = tvHeadline
                nativeAdView.iconView = ivAppIcon
                nativeAdView.mediaView = mvContent

                // runCatching catches any exception thrown while building the loader. On failure
                // nothing is requested and no error is logged.
                kotlin.runCatching {
                    AdLoader.Builder(nativeAdView.context, adId)
                        .forNativeAd {
                            // Every asset may be null. A null asset leaves that view with whatever
                            // content the inflated layout already had.
                            it.body?.let { body ->
                                tvBody.text = body
                            }
                            it.callToAction?.let { callToAction ->
                                btnCta.text = callToAction
                            }
                            it.headline?.let { headline ->
                                tvHeadline.text = headline
                            }
                            it.icon?.let { icon ->
                                ivAppIcon.setImageDrawable(icon.drawable)
                            }
                            // Binds the ad object to the view once the available assets have been
                            // copied into it.
                            nativeAdView.setNativeAd(it)
                        }
                        .withAdListener(object : AdListener() {
                            override fun onAdLoaded() {
                                super.onAdLoaded()
                                // On success the shimmer placeholder is hidden and the ad view is
                                // shown. On failure the method only logs, so the placeholder stays
                                // on screen.
                                shimmerFrameLayout.visibility = View.GONE
                                nativeAdView.visibility = View.VISIBLE
                            }

                            override fun onAdFailedToLoad(p0: LoadAdError) {
                                super.onAdFailedToLoad(p0)
                                android.util.Log.d(
                                    AD_MOB_TAG,
                                    "onAdFailedToLoad Native Ad: ${p0.message}"
                                )
                            }
                        })
                        .withNativeAdOptions(
                            NativeAdOptions.Builder()
                                .setAdChoicesPlacement(NativeAdOptions.ADCHOICES_TOP_LEFT)
                                .build()
                        )
                        .build()
                }.onSuccess { adLoader ->
                    adLoader.loadAd(AdRequest.Builder().build())
                    isAdRequested = true
                }
            }
        },
        modifier = Modifier
            .navigationBarsPadding()
            .wrapContentHeight(unbounded = true)
    )
}

/**
 * Context is used to load the ad and activity to present it. The ad is shown inside the load
 * callback and not stored anywhere, so each call costs one full load.
 */
private fun showInterstialAd(
    context: Context,
    activity: Activity,
    onAdLoaded: () -> Unit,
    onAdLoadedFailed: (LoadAdError) -> Unit
) {
    val adId = "ca-app-pub-3940256099942544/1033173712"

    InterstitialAd.load(
        context,
        adId,
        AdRequest.Builder().build(),
        object : InterstitialAdLoadCallback() {
            override fun onAdFailedToLoad(adError: LoadAdError) {
                onAdLoadedFailed(adError)
                android.util.Log.d(AD_MOB_TAG, "onAdFailedToLoad Interstitial Ad: ${adError.message}")
            }

            // The ad is shown first, and only then is the caller's onAdLoaded invoked.
            override fun onAdLoaded(interstitialAd: InterstitialAd) {
                interstitialAd.show(activity)
                onAdLoaded()
            }
        }
    )
}

/**
 * Unlike the interstitial helper this one is public, and onAdLoaded defaults to a no-op.
 */
fun showRewardedAd(
    context: Context,
    activity: Activity,
    onAdLoaded: () -> Unit = {},
    onUserEarnedReward: () -> Unit,
    onAdLoadedFailed: (LoadAdError) -> Unit
) {
    val adId = "ca-app-pub-3940256099942544/5224354917"

    RewardedAd.load(
        context,
        adId,
        AdRequest.Builder().build(),
        object : RewardedAdLoadCallback() {
            override fun onAdFailedToLoad(adError: LoadAdError) {
                onAdLoadedFailed(adError)
                android.util.Log.d(AD_MOB_TAG, "onAdFailedToLoad Rewarded Ad: ${adError.message}")
            }

            // The order here is the reverse of the interstitial helper: the caller is told about
            // the load before show is called.
            override fun onAdLoaded(rewardedAd: RewardedAd) {
                onAdLoaded()
                // This lambda runs only when the SDK reports that the user earned the reward.
                // Closing the ad early never calls it.
                rewardedAd.show(activity) {
                    onUserEarnedReward()
                    android.util.Log.d(AD_MOB_TAG, "User earned the reward.")
                }
            }
        }
    )
}
