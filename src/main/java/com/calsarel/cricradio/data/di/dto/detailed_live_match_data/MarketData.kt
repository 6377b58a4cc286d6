/*
 * Maps short JSON keys to back, lay, name and short-name strings, each null when its key is
 * absent.
 */
package com.calsarel.cricradio.data.di.dto.detailed_live_match_data

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class MarketData(
    @SerialName("b") val back: String? = null,
    @SerialName("l") val lay: String? = null,
    @SerialName("n") val name: String? = null,
    @SerialName("sN") val shortName: String? = null
)
