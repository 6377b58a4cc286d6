/*
 * Holds one odds payload decoded by kotlinx.serialization: draw, favourite-team odds and two team
 * entries, each read from a short JSON key.
 */
package com.calsarel.cricradio.data.di.dto.odds_timestamp_dto_response

import com.calsarel.cricradio.data.di.dto.fav_team_socket.TeamB

import com.calsarel.cricradio.data.di.dto.fav_team_socket.TeamA

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * A missing key decodes to a new default instance rather than null, so only an explicit JSON null
 * leaves a field null.
 */
@Serializable
data class OddsData(
    @SerialName("Draw")
    val draw: Draw? = Draw(),
    @SerialName("fTO")
    val favouriteTeamOdds: FavouriteTeamOdds? = FavouriteTeamOdds(),
    @SerialName("tA")
    val teamA: TeamA? = TeamA(),
    @SerialName("tB")
    val teamB: TeamB? = TeamB()
)
