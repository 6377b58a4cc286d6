/*
 * Holds one team's name with its back and lay odds, stored under the short serialized keys n, b
 * and l; any absent key leaves its field null.
 */
package com.calsarel.cricradio.data.di.dto.all_series_matches_dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
/**
 * Purpose: Represents a data object 'FavouriteTeamOdds'.
 */
data class FavouriteTeamOdds(
    @SerialName("n") val name: String? = null,
    @SerialName("b") val back: String? = null,
    @SerialName("l") val lay: String? = null,
)
