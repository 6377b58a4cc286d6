/*
 * Serializable market entry whose fields all default to null, so missing JSON keys still decode;
 * odds are read from key "o".
 */
package com.calsarel.cricradio.data.di.dto.filtered_match_dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class MarketData(
    val gameTime: String?=null,
    val matchname: String? = null,
    @SerialName("o")
    val odds: Odds? = null,
    val saveOddsMatchName: String? = null,
)
