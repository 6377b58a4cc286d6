/*
 * Decodes a scorecard's betting odds, reusing FavouriteTeamOdds for the draw, the favourite and
 * both teams.
 */
package com.calsarel.cricradio.data.di.dto.home_score_card

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Missing keys decode to null rather than failing.
 */
@Serializable
data class Odds(
    @SerialName("Draw")
    val draw: FavouriteTeamOdds? = null,
    @SerialName("fTO")
    val favouriteTeamOdds: FavouriteTeamOdds? = null,
    @SerialName("tA")
    val teamA: FavouriteTeamOdds? = null,
    @SerialName("tB")
    val teamB: FavouriteTeamOdds? = null,
)
