/*
 * Maps an odds object from JSON, with short serial keys, into draw, favourite-team, team A and
 * team B entries via kotlinx.serialization.
 */
package com.calsarel.cricradio.data.di.dto.result_data_dto

import com.calsarel.cricradio.data.di.dto.all_series_matches_dto.FavouriteTeamOdds

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * A missing key takes the default empty instance, while an explicit JSON null leaves that field
 * null.
 */
@Serializable
data class Odds(
    @SerialName("Draw")
    val draw: Draw? = Draw(),
    @SerialName("fTO")
    val favouriteTeamOdds: FavouriteTeamOdds? = FavouriteTeamOdds(),
    @SerialName("tA")
    val teamA: TeamA? = TeamA(),
    @SerialName("tB")
    val teamB: TeamB? = TeamB()
)
