/*
 * Serializable odds payload holding the favourite team, each side, the draw and a target string,
 * all optional.
 */
package com.calsarel.cricradio.data.di.dto.fav_team_socket

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Null defaults let absent keys decode, and the draw odds come from the "Draw" key.
 */
@Serializable
data class FavTeamOdds(
    val favouriteTeamOdds: FavouriteTeamOdds? = null,
    val teamA: FavouriteTeamOdds? = null,
    val teamB: FavouriteTeamOdds? = null,
    @SerialName("Draw")
    val draw: FavouriteTeamOdds? = null,
    val target: String? = null
)
