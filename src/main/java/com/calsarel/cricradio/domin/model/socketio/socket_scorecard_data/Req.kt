/*
 * Decodes the required-runs part of a scorecard payload, mapping short wire keys to readable
 * property names.
 */
package com.calsarel.cricradio.domin.model.socketio.socket_scorecard_data

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * String defaults let a payload that omits any of these keys still decode.
 */
@Serializable
data class Req(
    @SerialName("b3")
    val balls: String = "",
    val req_runs_str_opp: String = "",
    @SerialName("r")
    val runs: String = "",
    @SerialName("rr")
    val runs_rate: String = "",
    @SerialName("rs")
    val runs_str: String = "",
    val target_balls: String = "",
    val target_runs: String = ""
)
