package com.calsarel.cricradio.presentation.live_league_matches

import android.app.Activity
import androidx.compose.runtime.Composable
import com.calsarel.cricradio.presentation.ads.ad_mob.BannerAd

/** The banner at the end of the live-league list. */
@Composable
fun GoogleBanner(activity: Activity) = BannerAd()
