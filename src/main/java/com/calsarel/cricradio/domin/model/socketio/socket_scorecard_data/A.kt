/*
 * Deserializes a JSON object whose "n" key fills name, falling back to an empty string when
 * missing.
 */
package com.calsarel.cricradio.domin.model.socketio.socket_scorecard_data

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class A(
    @SerialName("n")
    val name: String = ""
)
