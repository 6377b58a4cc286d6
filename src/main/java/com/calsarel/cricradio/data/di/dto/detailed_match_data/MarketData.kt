/*
 * Groups odds, complete and tie data; a missing "o" key gives a default Odds(), while a missing
 * complete or tie gives null.
 */
package com.calsarel.cricradio.data.di.dto.detailed_match_data

import com.calsarel.cricradio.data.di.dto.home_score_card.Odds
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class MarketData(
    @SerialName("o")
    val odds: Odds? = Odds(),
    val complete: Complete? = null,
    val tie: Tie? = null,
)
