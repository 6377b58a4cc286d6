/*
 * Holds one team's ranking row decoded with kotlinx.serialization, with every field kept as a
 * nullable string.
 */
package com.calsarel.cricradio.data.di.dto.ranking

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Absent JSON keys leave their fields null through the defaults.
 */
@Serializable
data class TeamRank(
    @SerialName("i2") val id: String? = null,
    val position: String? = null,
    @SerialName("c2") val category: String? = null,
    @SerialName("n") val name: String? = null,
    val rating: String? = null,
    val points: String? = null
)
