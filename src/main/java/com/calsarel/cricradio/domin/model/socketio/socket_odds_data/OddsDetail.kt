/*
 * Holds one odds record decoded with kotlinx.serialization, mapping the short JSON keys fTO, tA
 * and tB onto readable property names.
 */
package com.calsarel.cricradio.domin.model.socketio.socket_odds_data

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Decoding fails if fTO is missing; the other keys default to null, and Draw, tA and tB use the
 * data-layer FavouriteTeamOdds type.
 */
@Serializable
data class OddsDetail(

    @SerialName("fTO")
    val favouriteTeamOdds: FavouriteTeamOdds,

    val target: String? = null,

    @SerialName("Draw")
    val draw: com.calsarel.cricradio.data.di.dto.fav_team_socket.FavouriteTeamOdds? = null,

    @SerialName("tA")
    val teamA: com.calsarel.cricradio.data.di.dto.fav_team_socket.FavouriteTeamOdds? = null,

    @SerialName("tB")
    val teamB: com.calsarel.cricradio.data.di.dto.fav_team_socket.FavouriteTeamOdds? = null,

    )
