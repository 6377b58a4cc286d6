/*
 * Holds one player's entry in a socket scorecard batting order, decoded by kotlinx.serialization
 * from a payload whose short keys map onto these properties through SerialName.
 */
package com.calsarel.cricradio.data.di.dto.player_scorecard_socket_dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every property has a default, so a payload that leaves out any key still decodes, with empty
 * strings and lists or a null batting record in place of the missing fields.
 */
@Serializable
data class PlayerBattingOrder(
    @SerialName("i2")
    val _id: String? = "",
    @SerialName("k")
    val key: String? = "",
    @SerialName("b2")
    val batting: Batting? = null,
    @SerialName("bs")
    val batting_style: List<String>? = emptyList(),
    @SerialName("bs1")
    val bowling_style: List<String>? = emptyList(),
    @SerialName("f4")
    val fullname: String? = "",
    @SerialName("n")
    val name: String? = "",
    @SerialName("pI1")
    val playerId: String? = "",
    @SerialName("pI")
    val playerImage: String? = "",
    @SerialName("sr1")
    val seasonal_role: String? = ""
)
