/*
 * Holds the decoded series overview payload; missing keys take defaults of empty strings, empty
 * lists, false or a blank ManOfTheSeries, and the JSON key winner_team fills winnerTeam.
 */
package com.calsarel.cricradio.data.di.dto.series_overview

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Defaults apply only when a key is absent; an explicit JSON null still decodes to null, so
 * readers must null-check each field.
 */
@Serializable
data class ResponseData(
    val seriesName: String? = "",
    val seriesKey: String? = "" ,
    val description: String? = "",
    val startDate: String? = "",
    val endDate: String?  = "",
    val formats: List<Format>? = emptyList(),
    @SerialName("winner_team") val winnerTeam:   TeamX? =  null,
    val featuredMatches: List<FeaturedMatche>? = emptyList(),
    val manOfTheSeries: ManOfTheSeries? = ManOfTheSeries(),
    val venues: List<Venue>? = emptyList(),
    val teams: List<TeamX>? = emptyList(),
    val isComplete: Boolean? = false,
    val message: String? = ""
)
