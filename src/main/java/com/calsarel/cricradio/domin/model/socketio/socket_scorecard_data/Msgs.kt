/*
 * Deserializes a socket message whose optional "r3" JSON key fills result, which falls back to its
 * default when absent.
 */
package com.calsarel.cricradio.domin.model.socketio.socket_scorecard_data

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class Msgs(
    @SerialName("r3")
    val result: String = "",
)
