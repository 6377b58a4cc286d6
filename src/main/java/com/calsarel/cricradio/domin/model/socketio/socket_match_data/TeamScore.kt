/*
 * Decodes one score entry from socket data, keeping balls, overs, runs and wickets as strings.
 */
package com.calsarel.cricradio.domin.model.socketio.socket_match_data

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * None of these fields is nullable or has a default, so decoding fails if any key is absent.
 */
@Serializable
data class TeamScore(
    @SerialName("b3")
    val balls: String,
    @SerialName("k")
    val key: String,
    @SerialName("o1")
    val overs: String,
    @SerialName("r")
    val runs: String,
    @SerialName("w1")
    val wickets: String
)
