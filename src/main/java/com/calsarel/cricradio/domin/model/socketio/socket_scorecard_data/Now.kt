/*
 * Holds live innings state decoded from a scorecard socket payload, mapping short keys to
 * partnership figures, last wicket, score strings and requirement details.
 */
package com.calsarel.cricradio.domin.model.socketio.socket_scorecard_data

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every field has a default, so decoding succeeds when a key is absent; the partnership counts
 * also accept explicit null.
 */
@Serializable
data class Now(
    @SerialName("cPB")
    val currentPartnershipBalls: String? = "0",

    @SerialName("cPR")
    val currentPartnershipRuns: String? = "0",

    @SerialName("lWO")
    val lastWicketObj: LastWicketObj = LastWicketObj(),

    val lead_by_str: String = "",
    val runs_str: String = "",
    val trail_by_str: String = "",
    val req: Req = Req()
)
