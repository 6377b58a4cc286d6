/*
 * Decoded player bowling-order entry whose short JSON keys map to readable fields via SerialName;
 * every field is nullable with a default, so absent keys still decode.
 */
package com.calsarel.cricradio.data.di.dto.player_scorecard_socket_dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * An explicit JSON null still yields null rather than the default, so readers must handle both.
 */
@Serializable
data class PlayerBowlingOrder(
    @SerialName("i2") val _id:String? = "",
    @SerialName("k") val key:String? = "",
    @SerialName("bs") val batting_style: List<String>? = emptyList(),
    @SerialName("bs1") val bowling_style: List<String>? = emptyList(),
    @SerialName("b6") val bowling: Bowling? = null,
    @SerialName("f4") val fullname:String? = "",
    @SerialName("n") val name:String? = "",
    @SerialName("pI1") val playerId:String? = "",
    @SerialName("pI") val playerImage:String? = "",
    @SerialName("sr1") val seasonal_role:String? = ""
)
