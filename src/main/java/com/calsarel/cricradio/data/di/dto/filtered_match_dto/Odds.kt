/*
 * Maps the short JSON keys "Draw", "fTO", "tA" and "tB" onto readable odds properties via
 * @SerialName, each nullable and defaulting to null so absent keys still decode; teamB reuses
 * TeamB from result_data_dto.
 */
package com.calsarel.cricradio.data.di.dto.filtered_match_dto

import com.calsarel.cricradio.data.di.dto.result_data_dto.TeamB

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class Odds(
    @SerialName("Draw")
    val draw: Draw? = null,
    @SerialName("fTO")
    val favouriteTeamOdds: FavouriteTeamOdds? = null,
    @SerialName("tA")
    val teamA: TeamA? = null,
    @SerialName("tB")
    val teamB: TeamB? = null
)
