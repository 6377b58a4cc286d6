/*
 * Deserializes a live-match socket payload with kotlinx.serialization, reading its required "d"
 * JSON key into a Data value.
 */
package com.calsarel.cricradio.domin.model.socketio.socket_scorecard_data

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class LiveMatchSocketData(
    @SerialName("d")
    val data: Data,
)
