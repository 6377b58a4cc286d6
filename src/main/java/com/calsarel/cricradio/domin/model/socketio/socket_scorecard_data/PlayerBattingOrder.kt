/*
 * Describes one player's entry in a batting order, decoded from short JSON keys into readable
 * properties.
 */
package com.calsarel.cricradio.domin.model.socketio.socket_scorecard_data

import com.calsarel.cricradio.data.di.dto.detailed_match_data.BattingXX
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every property has a default, so kotlinx.serialization treats each key as optional; note that
 * key pI1 fills playerId while pI fills playerImage.
 */
@Serializable
data class PlayerBattingOrder(
    @SerialName("i2")
    val _id: String="",
    @SerialName("b2")
    val batting: BattingXX= BattingXX(),
    @SerialName("bs")
    val batting_style: List<String> = listOf(),
    @SerialName("bs1")
    val bowling_style: List<String> = listOf(),
    @SerialName("f4")
    val fullname: String="",
    @SerialName("n")
    val name: String="",
    @SerialName("pI1")
    val playerId: String="",
    @SerialName("pI")
    val playerImage: String="",
    @SerialName("sr1")
    val seasonal_role: String=""
)
