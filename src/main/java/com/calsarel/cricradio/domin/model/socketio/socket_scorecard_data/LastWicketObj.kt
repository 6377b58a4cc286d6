/*
 * Decodes a last-wicket record by mapping the short serialized keys b3, f4, pI1 and r onto
 * readable property names.
 */
package com.calsarel.cricradio.domin.model.socketio.socket_scorecard_data

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class LastWicketObj(

    @SerialName("b3") val balls: String = "",

    @SerialName("f4") val fullname: String = "",

    @SerialName("pI1") val playerId: String = "",

    @SerialName("r") val runs: String = ""
)
