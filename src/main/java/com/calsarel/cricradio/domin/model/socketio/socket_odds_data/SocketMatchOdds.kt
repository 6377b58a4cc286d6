/*
 * Deserializes a socket payload whose "d" key holds the odds detail, left null when the key is
 * absent.
 */
package com.calsarel.cricradio.domin.model.socketio.socket_odds_data

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class SocketMatchOdds(
    @SerialName("d")
    val data: OddsDetail? = null
)
