/*
 * Optional odds per side, draw and favourite team, all null when absent.
 */
package com.calsarel.cricradio.data.di.dto.fav_team_socket

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class Odds(
    val teamA: FavouriteTeamOdds?=null,
    val teamB: FavouriteTeamOdds?=null,
    @SerialName("Draw") val draw: FavouriteTeamOdds?=null,
    val favouriteTeamOdds: FavouriteTeamOdds?=null,
)
