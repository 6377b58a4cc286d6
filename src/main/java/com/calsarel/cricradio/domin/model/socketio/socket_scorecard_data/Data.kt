/*
 * Holds one scorecard payload decoded with kotlinx.serialization, mapping short wire keys to
 * readable property names. fall_of_wickets has no default, so decoding fails without it. Every
 * other field falls back to an empty value, a default-constructed object or null when its key is
 * absent.
 */
package com.calsarel.cricradio.domin.model.socketio.socket_scorecard_data

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class Data(
    @SerialName("fow")
    val fall_of_wickets: List<String>,
    @SerialName("f")
    val format: String = "",
    @SerialName("i5")
    val innings: Innings? = null,
    @SerialName("k")
    val key: String = "",
    val last24Balls: Map<String, String> = emptyMap(),
    @SerialName("m2")
    val msgs: Msgs = Msgs(),
    @SerialName("n1")
    val now: Now = Now(),
    @SerialName("pbo")
    val player_batting_order: List<PlayerBattingOrder> = emptyList(),
    @SerialName("b01")
    val player_bowling_order: List<PlayerBowlingOrder> = emptyList(),
    @SerialName("rn")
    val related_name: String = "",
    @SerialName("s2")
    val status: String = "",
    @SerialName("t2")
    val teams: Teams = Teams(),
    val toss: Toss = Toss(),
    @SerialName("cBO")
    val currentBattingOrder: String = "",
    @SerialName("sO")
    val settingObj: SettingObj? = null,
    val isSuperOver: String? = null
)
