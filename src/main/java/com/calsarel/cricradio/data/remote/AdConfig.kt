/*
 * Ad settings for serialization; every field has a default, so absent keys still decode.
 */
package com.calsarel.cricradio.data.remote

import kotlinx.serialization.Serializable

@Serializable
data class AdConfig(val adName: String = "", val adType: AppAdType = AppAdType.NO, val adSize: AppAdSize = AppAdSize.BANNER, val adFrequency: Int = 0)
