/*
 * Holds one player's record, decoded by kotlinx.serialization from a JSON object whose short keys
 * map onto these properties.
 */
package com.calsarel.cricradio.data.di.dto.match_info

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every property defaults to null, so a missing key decodes as null instead of failing.
 */
@Serializable
data class PlayersData(
    @SerialName("bs") val battingStyle: List<String>? = null,
    @SerialName("bs1") val bowlingStyle: List<String>? = null,
    @SerialName("cII") val cricInfoId: String? = null,
    @SerialName("n") val name: String? = null,
    @SerialName("pI1") val playerId: String? = null,
    @SerialName("pI") val playerImage: String? = null,
    @SerialName("sr1") val seasonalRole: String? = null
)
