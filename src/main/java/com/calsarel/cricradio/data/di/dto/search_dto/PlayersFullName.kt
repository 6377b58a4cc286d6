/*
 * Describes one player record that kotlinx.serialization decodes from JSON, mapping its short keys
 * onto readable property names.
 */
package com.calsarel.cricradio.data.di.dto.search_dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every property has a default, so an object lacking any key still decodes; the style lists
 * default to empty and the rest to null.
 */
@Serializable
data class PlayersFullName(
    @SerialName("bs")
    val battingStyle: List<String?>? = emptyList(),
    @SerialName("bs1")
    val bowlingStyle: List<String?>? = emptyList(),
    @SerialName("i2")
    val id: String? = null,
    @SerialName("n")
    val name: String? = null,
    @SerialName("sr1")
    val seasonalRole: String? = null,
    @SerialName("pI")
    val playerImage: String? = null,
    @SerialName("pI1")
    val playerId: String? = null,
    @SerialName("cII")
    val cricInfoId: String? = null
)
