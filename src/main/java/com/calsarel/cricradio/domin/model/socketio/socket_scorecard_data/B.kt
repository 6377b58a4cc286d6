/*
 * Matches A field for field: the "n" key fills name, with an empty string when it is missing.
 */
package com.calsarel.cricradio.domin.model.socketio.socket_scorecard_data

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class B(
    @SerialName("n")
    val name: String = ""
)
