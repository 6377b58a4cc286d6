/*
 * Wraps an Odds value read from JSON key "o"; a missing key yields null.
 */
package com.calsarel.cricradio.data.di.dto.home_score_card

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class MarketData(
    @SerialName("o")
    val odds: Odds? = null
)
