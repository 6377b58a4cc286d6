/*
 * Holds one player read from JSON, mapping the short keys "c2" and "i3" to readable properties.
 */
package com.calsarel.cricradio.data.di.dto.series_info_data

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Each field defaults to null, so a missing key still decodes without error.
 */
@Serializable
data class Player(
    @SerialName("player_name") val playerName: String? = null,
    @SerialName("c2") val category: String? = null,
    @SerialName("i3") val image: String? = null
)
