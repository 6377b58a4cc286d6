/*
 * A serializable market entry whose fields all may be absent; the JSON key "o" fills odds, which
 * defaults to Odds().
 */
package com.calsarel.cricradio.data.di.dto.match_list_dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class MarketData(
    val gameTime: String? = null,
    val matchname: String? = null,
    @SerialName("o")
    val odds: Odds? = Odds(),
    val saveOddsMatchName: String? = null
)
