/*
 * Decodes a market rate: over-session entries plus the current inning and over, kept as strings.
 */
package com.calsarel.cricradio.data.di.dto.detailed_live_match_data

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * A missing oOS key gives an empty list, not null.
 */
@Serializable
data class DetailMarketRate(
    @SerialName("oOS")
    val onlyOversSession: List<OnlyOversSession?>? = emptyList(),
    val currInning: String? = null,
    val currOver   : String? = null
)
