/*
 * Socket score payload whose nullable data is read from the JSON key d.
 */
package com.calsarel.cricradio.domin.model.socketio.socket_match_data

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class SocketMatchScores(
    @SerialName("d")
    val data: Data?
)
