package com.calsarel.cricradio.domin.model.socketio.socket_scorecard_data

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * One innings' score in the detailed-match payload; any missing key decodes as null.
 */
@Serializable
data class InningsSummary(
    @SerialName("r")
    val runs: String? = null,
    @SerialName("w1")
    val wickets: String? = null,
    @SerialName("o1")
    val overs: String? = null,
    @SerialName("b3")
    val balls: String? = null,
    @SerialName("rr")
    val run_rate: String? = null
)
