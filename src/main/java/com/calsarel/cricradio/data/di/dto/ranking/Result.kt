/*
 * Holds ranking lists decoded by kotlinx.serialization; a missing key yields an empty list, while
 * an explicit JSON null stays null.
 */
package com.calsarel.cricradio.data.di.dto.ranking

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Only the all-rounder list has a custom JSON key; the other properties use their Kotlin names as
 * keys.
 */
@Serializable
data class Result(
    val batsmanRank: List<Rank>? = emptyList(),
    val bowlerRank: List<Rank>? = emptyList(),
    @SerialName("all_rounder_Rank") val allRounderRank: List<Rank>? = emptyList(),
    val teamRank: List<Rank>? = emptyList()
)
