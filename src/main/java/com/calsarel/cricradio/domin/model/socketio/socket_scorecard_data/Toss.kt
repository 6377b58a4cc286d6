/*
 * Decodes toss details; two fields read from short keys via SerialName.
 */
package com.calsarel.cricradio.domin.model.socketio.socket_scorecard_data

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every field defaults to an empty string, so missing keys still decode.
 */
@Serializable
data class Toss(
    val decision: String = "",

    @SerialName("s1")
    val str: String = "",

    @SerialName("w4")
    val won: String = ""
)
