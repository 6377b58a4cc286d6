/*
 * Holds one player's data decoded by kotlinx.serialization: name and id fields, batting and
 * bowling styles, and a nested Bowling value; @SerialName maps JSON keys such as "_id" and
 * "seasonal_role".
 */
package com.calsarel.cricradio.data.di.dto.gzip_dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every property defaults to null, so JSON without a key still decodes, and the style lists may
 * also hold null entries.
 */
@Serializable
data class PlayerBowlingOrder(
    @SerialName("batting_style")
    val battingStyle: List<String?>? = null,
    @SerialName("bowling_style")
    val bowlingStyle: List<String?>? = null,
    val playerImage: String? = null,
    @SerialName("_id")
    val id: String? = null,
    val bowling: Bowling? = null,
    val fullname: String? = null,
    val name: String? = null,
    @SerialName("seasonal_role")
    val seasonalRole: String? = null,
    val playerId: String? = null
)
