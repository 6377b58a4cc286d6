/*
 * Holds the odds section of decoded match data, mapping short JSON keys to readable properties for
 * each team, a draw and favourite-team odds.
 */
package com.calsarel.cricradio.data.di.dto.all_series_matches_dto

import com.calsarel.cricradio.data.di.dto.result_data_dto.TeamB

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Each field defaults to null, so any key may be missing from the JSON without decoding failing.
 */
@Serializable
data class Odds(
    @SerialName("tA")
    val teamA: TeamA? = null,
    @SerialName("tB")
    val teamB: TeamB? = null,
    @SerialName("Draw")
    val draw: Draw? = null,
    @SerialName("fTO")
    val favouriteTeamOdds: FavouriteTeamOdds? = null
)
