/*
 * Holds one commentary entry decoded from a socket payload with kotlinx serialization; fields
 * missing from the payload take their default values.
 */
package com.calsarel.cricradio.domin.model.socketio.socket_home_commentary

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class MatchCommentarySocketData(
    @SerialName("k")
    val key: String = "",

    @SerialName("pT")
    val primaryText: String? = "",

    @SerialName("sT")
    val secondaryText: String? = "",

    val tertiaryText: String? = "",

    val isDone: Boolean = false,

    val isWicket: Boolean = false
)
