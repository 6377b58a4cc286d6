/*
 * Decodes a match's market rates, session list, and current inning and over from JSON.
 */
package com.calsarel.cricradio.data.di.dto.detailed_match_data

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * A missing mD or oOS key decodes to a default MtoddData or an empty list.
 */
@Serializable
data class DetailMarketRate(
    @SerialName("mD")
    val mtoddData: MtoddData? = MtoddData(),
    @SerialName("oOS")
    val onlyOversSession: List<OnlyOversSession>? = emptyList(),
    val currInning: String? = null,
    val currOver: String? = null,
)
