/*
 * Groups search hits by kind; JSON keys equal the property names, and any absent list decodes as
 * empty.
 */
package com.calsarel.cricradio.data.di.dto.search_dto

import kotlinx.serialization.Serializable

@Serializable
data class Result(
     val matchData : List<MatchData>? = emptyList(),
     val venueData : List<VenueData>? = emptyList(),
     val seriesData : List<SeriesData>? = emptyList(),
     val teamData : List<TeamData>? = emptyList(),
     val playerData : List<PlayerData>? = emptyList(),

    )
