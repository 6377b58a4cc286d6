/*
 * Holds string fields decoded with kotlinx.serialization; any key absent from the input leaves its
 * field an empty string.
 */
package com.calsarel.cricradio.domin.model.socketio.socket_match_data

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ReqNow(
    val runs_str: String = "",
    val trail_by_str: String = "",
    val req_runs_str_opp: String = "",
    @SerialName("b3")
    val balls: String = "",
    val runs_rate: String = "",
    @SerialName("r")
    val runs: String = "",
    val target_runs: String = "",
    val target_balls: String = ""
)
