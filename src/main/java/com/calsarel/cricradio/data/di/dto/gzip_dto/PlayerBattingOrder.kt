/*
 * Models one player's batting-order entry for kotlinx.serialization; every property is nullable
 * with a null default, so keys missing from the input decode as null.
 */
package com.calsarel.cricradio.data.di.dto.gzip_dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class PlayerBattingOrder(
    @SerialName("batting_style")
    val battingStyle: List<String?>? = null,
    @SerialName("bowling_style")
    val bowlingStyle: List<String?>? = null,
    val playerImage: String? = null,
    @SerialName("_id")
    val id: String? = null,
    val batting: Batting? = null,
    val fullname: String? = null,
    val name: String? = null,
    @SerialName("seasonal_role")
    val seasonalRole: String? = null,
    val playerId: String? = null
)
