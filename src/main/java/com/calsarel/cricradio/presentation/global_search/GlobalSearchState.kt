/*
 * Immutable snapshot of the global search screen: loading and error flags, a page counter starting
 * at 1 with an end-reached marker, and one result list for each category, each defaulting to null
 * rather than empty.
 */
package com.calsarel.cricradio.presentation.global_search

import com.calsarel.cricradio.data.di.dto.search_dto.MatchData
import com.calsarel.cricradio.data.di.dto.search_dto.PlayerData
import com.calsarel.cricradio.data.di.dto.search_dto.SeriesData
import com.calsarel.cricradio.data.di.dto.search_dto.TeamData
import com.calsarel.cricradio.data.di.dto.search_dto.VenueData

data class GlobalSearchState(
    val isLoading: Boolean = false,
    val error: String? = null,
    val endReached: Boolean = false,
    val page: Int = 1,
    val matchData: List<MatchData>? = null,
    val venueData: List<VenueData>? = null,
    val seriesData: List<SeriesData>? = null,
    val teamData: List<TeamData>? = null,
    val playerData: List<PlayerData>? = null
)
