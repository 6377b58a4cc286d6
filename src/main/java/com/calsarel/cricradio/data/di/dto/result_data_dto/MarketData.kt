/*
 * Describes one market record decoded from JSON, mapping the keys i2, match_key and o onto
 * readable properties.
 */
package com.calsarel.cricradio.data.di.dto.result_data_dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Absent keys take their defaults, which are null except for odds, which becomes a new Odds().
 */
@Serializable
data class MarketData(
    @SerialName("i2")
    val id: String? = null,
    @SerialName("match_key")
    val matchKey: String? = null,
    val ts: String? = null,
    val gameTime: String? = null,
    val matchname: String? = null,
    @SerialName("o")
    val odds: Odds? = Odds(),
    val saveOddsMatchName: String? = null,
)
