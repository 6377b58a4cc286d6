/*
 * Holds one squad member decoded by kotlinx.serialization, mapping snake_case and
 * underscore-prefixed JSON keys onto Kotlin property names.
 */
package com.calsarel.cricradio.data.di.dto.team_squad

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every property defaults to null, so missing keys decode as null, and the style lists may also
 * contain null entries.
 */
@Serializable
data class Result(
    @SerialName("batting_style")
    val battingStyle: List<String?>? = null,
    @SerialName("bowling_style")
    val bowlingStyle: List<String?>? = null,
    @SerialName("_id")
    val id: String? = null,
    val name: String? = null,
    @SerialName("seasonal_role")
    val seasonalRole: String? = null,
    val playerImage: String? = null,
    val playerId: String? = null
)
