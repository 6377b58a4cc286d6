/*
 * Decodes a dismissal's fielder names from JSON key "f2"; an absent key gives an empty list, and
 * entries may be null.
 */
package com.calsarel.cricradio.data.di.dto.player_stats_response_dto.batsman_response_dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class Dismissal(
    @SerialName("f2")
    val fielders: List<String?>? = emptyList()
)
