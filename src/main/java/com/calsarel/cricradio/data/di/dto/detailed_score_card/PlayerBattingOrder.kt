/*
 * Models one player's entry in a detailed scorecard batting order, decoded by
 * kotlinx.serialization from JSON whose short keys map onto readable property names.
 */
package com.calsarel.cricradio.data.di.dto.detailed_score_card

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every property defaults to null, so a key missing from the payload decodes to null instead of
 * failing.
 */
@Serializable
data class PlayerBattingOrder(
    @SerialName("i2")
    val id: String? = null,
    @SerialName("b2")
    val batting: Batting? = null,
    @SerialName("bs")
    val battingStyle: List<String>? = null,
    @SerialName("bs1")
    val bowlingStyle: List<String>? = null,
    @SerialName("f4")
    val fullName: String? = null,
    @SerialName("n")
    val name: String? = null,
    @SerialName("pI1")
    val playerId: String? = null,
    @SerialName("pI")
    val playerImage: String? = null,
    @SerialName("sr1")
    val seasonalRole: String? = null
)
