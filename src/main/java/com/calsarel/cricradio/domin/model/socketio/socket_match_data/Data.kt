/*
 * Holds one decoded socket match payload, mapping short JSON keys to messages, a key, four team
 * scores and batting order; missing keys fall back to defaults.
 */
package com.calsarel.cricradio.domin.model.socketio.socket_match_data

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * isANull and isBNull have no SerialName, so they use their own names and default to true; now
 * defaults to Req() rather than null.
 */
@Serializable
data class Data (
    @SerialName("m2")
    val msgs: SocketMatchMsg? = null,
    @SerialName("k")
    val key: String? = null,
    @SerialName("a1s")
    val a_1_score: TeamScore? = null,
    @SerialName("a2s")
    val a_2_score: TeamScore? = null,
    @SerialName("b1s")
    val b_1_score: TeamScore? = null,
    @SerialName("b2s")
    val b_2_score: TeamScore? = null,
    @SerialName("n1")
    val now: Req = Req(),
    val isANull:Boolean =true,
    val isBNull:Boolean =true,
    @SerialName("cBO")
    val currentBattingOrder: String? = null
)
