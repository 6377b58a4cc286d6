/*
 * Holds one bowler's scorecard entry decoded by kotlinx.serialization, with nested bowling figures
 * in BowlingX. Every property has a default, so a missing key decodes to an empty value.
 */
package com.calsarel.cricradio.domin.model.socketio.socket_scorecard_data

import com.calsarel.cricradio.data.di.dto.detailed_match_data.BowlingX
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Decoding matches the short SerialName keys, not the property names, so a property can be renamed
 * freely, but changing a SerialName stops its key from being read.
 */
@Serializable
data class PlayerBowlingOrder(
    @SerialName("i2")
    val _id: String = "",
    @SerialName("bs")
    val batting_style: List<String> = listOf(),
    @SerialName("b6")
    val bowling: BowlingX = BowlingX(),
    @SerialName("bs1")
    val bowling_style: List<String> = listOf(),
    @SerialName("f4")
    val fullname: String = "",
    @SerialName("n")
    val name: String = "",
    @SerialName("pI1")
    val playerId: String = "",
    @SerialName("pI")
    val playerImage: String = "",
    @SerialName("sr1")
    val seasonal_role: String = ""
)
