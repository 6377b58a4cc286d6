/*
 * Decoded socket match message; its nullable result is read from the short JSON key r3.
 */
package com.calsarel.cricradio.domin.model.socketio.socket_match_data

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class SocketMatchMsg(
    @SerialName("r3")
    val result: String?
)
