package com.calsarel.cricradio.domin.model.socketio.socket_scorecard_data

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** A team's score in one innings, as the live match payload sends it. */
@Serializable
data class InningsSummary(
    @SerialName("r") val runs: String? = null,
    @SerialName("w1") val wickets: String? = null,
    @SerialName("o1") val overs: String? = null,
    @SerialName("b3") val balls: String? = null,
    @SerialName("rr") val run_rate: String? = null
)
