/*
 * Holds the match_data list plus the isNext and isPrevious flags, and absent keys decode to an
 * empty list and false.
 */
package com.calsarel.cricradio.data.di.dto.all_series_matches_dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class Result(
    @SerialName("match_data")
    val matchData: List<MatchData> = listOf(),
    val isNext: Boolean? = false,
    val isPrevious: Boolean? = false
)
