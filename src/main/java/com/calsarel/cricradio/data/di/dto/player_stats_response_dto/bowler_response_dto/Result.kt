/*
 * Holds one bowler player-stats result decoded with kotlinx.serialization, mapping short JSON keys
 * such as "b6" and "pI1" onto readable property names.
 */
package com.calsarel.cricradio.data.di.dto.player_stats_response_dto.bowler_response_dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every property has a default, so a missing key decodes to null, an empty list or a default
 * Bowling instead of failing; since every type is nullable, explicit JSON nulls are accepted too.
 */
@Serializable
data class Result(
    @SerialName("bs")
    val battingStyle: List<String?>? = listOf(),
    @SerialName("b6")
    val bowling: Bowling? = Bowling(),
    @SerialName("bs1")
    val bowlingStyle: List<String?>? = listOf(),
    @SerialName("f4")
    val fullName: String? = null,
    @SerialName("i2")
    val id: String? = null,
    @SerialName("n")
    val name: String? = null,
    @SerialName("pI1")
    val playerId: String? = null,
    @SerialName("pI")
    val playerImage: String? = null,
    @SerialName("sr1")
    val seasonalRole: String? = null
)
