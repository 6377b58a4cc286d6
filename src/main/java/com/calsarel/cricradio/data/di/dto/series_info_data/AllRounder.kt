/*
 * Holds one player entry decoded from JSON by kotlinx.serialization.
 */
package com.calsarel.cricradio.data.di.dto.series_info_data

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Null defaults let entries that lack any of these keys still decode.
 */
@Serializable
data class AllRounder(
    @SerialName("player_name")
    val playerName: String? = null,
    @SerialName("c2")
    val category: String? = null,
    @SerialName("i3")
    val image: String? = null
)
