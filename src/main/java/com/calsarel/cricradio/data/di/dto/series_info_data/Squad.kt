/*
 * Holds one team's name and its players grouped into role lists, read and written by
 * kotlinx.serialization.
 */
package com.calsarel.cricradio.data.di.dto.series_info_data

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * allRounder and wicketKeeper have no SerialName, so their JSON keys are the property names; an
 * absent list key decodes to an empty list.
 */
@Serializable
data class Squad(
    @SerialName("tN")
    val teamName: String? = null,
    @SerialName("b5")
    val bowler: List<Player>? = emptyList(),
    val allRounder: List<Player>? = emptyList(),
    @SerialName("b7")
    val batsman: List<Player>? = emptyList(),
    val wicketKeeper: List<Player>? = emptyList()
)
