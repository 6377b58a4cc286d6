/*
 * Deserializable wrapper for the favourite-team odds, read from the JSON key "fTO"; when that key
 * is absent the field stays null.
 */
package com.calsarel.cricradio.data.di.dto.detailed_match_data

import com.calsarel.cricradio.data.di.dto.home_score_card.FavouriteTeamOdds
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class Tie(
    @SerialName("fTO")
    val favouriteTeamOdds: FavouriteTeamOdds?=null
)
