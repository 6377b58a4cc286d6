/*
 * Holds one team's back and lay odds, decoded by kotlinx.serialization from data whose keys are
 * short codes.
 */
package com.calsarel.cricradio.domin.model.socketio.socket_odds_data

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * All five fields are required non-null Strings, so decoding fails when any key is absent.
 */
@Serializable
data class FavouriteTeamOdds(
    @SerialName("n")
    val name: String,
    @SerialName("b")
    val back: String,
    @SerialName("l")
    val lay: String,
    @SerialName("k")
    val key: String,
    @SerialName("sN")
    val shortName: String,
)
