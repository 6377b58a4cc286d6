/*
 * Holds one decoded JSON result of batting data, styles, names, ids, an image and a role, mapping
 * terse JSON keys onto readable properties.
 */
package com.calsarel.cricradio.data.di.dto.player_stats_response_dto.batsman_response_dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every property has a default, so a missing key decodes to null, an empty list or a fresh Batting
 * instead of failing.
 */
@Serializable
data class Result(
    @SerialName("b2")
    val batting: Batting? = Batting(),
    @SerialName("bs")
    val battingStyle: List<String?>? = emptyList(),
    @SerialName("bs1")
    val bowlingStyle: List<String?>? = emptyList(),
    @SerialName("f4")
    val fullname: String? = null,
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
