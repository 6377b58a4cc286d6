/*
 * Holds one player's name, category and image, read and written by kotlinx.serialization under the
 * keys given in SerialName.
 */
package com.calsarel.cricradio.data.di.dto.series_info_data

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Each field defaults to null, so a missing key still decodes.
 */
@Serializable
data class WicketKeeper(
    @SerialName("player_name")
    val playerName: String? = null,
    @SerialName("c2")
    val category: String? = null,
    @SerialName("i3")
    val image: String? = null
)
