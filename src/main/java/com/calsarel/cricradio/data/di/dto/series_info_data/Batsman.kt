/*
 * Maps one batsman entry from JSON, using the same keys as AllRounder.
 */
package com.calsarel.cricradio.data.di.dto.series_info_data

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Any key absent from the JSON leaves its property null.
 */
@Serializable
data class Batsman(
    @SerialName("player_name")
    val playerName: String? = null,
    @SerialName("c2")
    val category: String? = null,
    @SerialName("i3")
    val image: String? = null
)
