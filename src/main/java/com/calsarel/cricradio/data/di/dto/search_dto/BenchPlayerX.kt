/*
 * Holds one player record that kotlinx.serialization decodes from a JSON object, mapping its short
 * keys onto the named properties.
 */
package com.calsarel.cricradio.data.di.dto.search_dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every property has a default, so a missing key decodes to an empty list or null instead of
 * failing, while an explicit JSON null still makes the list properties null.
 */
@Serializable
data class BenchPlayerX(
    @SerialName("bs")
    val battingStyle: List<String>? = emptyList(),
    @SerialName("bs1")
    val bowlingStyle: List<String>? = emptyList(),
    @SerialName("i2")
    val id: String? = null,
    @SerialName("n")
    val name: String? = null,
    @SerialName("sr1")
    val seasonalRole: String? = null,
    @SerialName("pI1")
    val playerId: String? = null,
    @SerialName("pI")
    val playerImage: String? = null,
    @SerialName("cI1")
    val cricinfoId: String? = null,
)
