/*
 * Holds an innings summary from socket scorecard JSON, mapping short keys to overs, run rate, runs
 * and wickets as strings.
 */
package com.calsarel.cricradio.domin.model.socketio.socket_scorecard_data

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every field has an empty-string default, so a payload missing any key still decodes.
 */
@Serializable
data class B1(
    @SerialName("o1") val overs: String = "",
    @SerialName("rr") val run_rate: String = "",
    @SerialName("r") val runs: String = "",
    @SerialName("w1") val wickets: String = ""
)
