/*
 * Immutable model of a series overview screen that gathers series details, teams, matches, venues
 * and awards into one value.
 */
package com.calsarel.cricradio.domin.model.series_overview

import com.calsarel.cricradio.data.di.dto.match_info.PlayersData

/**
 * The last five fields have defaults, so callers may omit recent matches, score card, completion
 * flag and squad.
 */
data class SeriesOverview(
    val seriesName: String,
    val seriesKey: String,
    val about : String,
    val startDate: String,
    val endDate: String,
    val format: List<SeriesFormat>,
    val winner: TeamInfo?,
    val featuredMatches: List<FeaturedMatch>,
    val manOfTheSeries: ManOfTheSeries?,
    val venues: List<Venue>,
    val teams: List<TeamInfo>,
    val recentMatches: List<RecentMatch> = emptyList(),
    val scoreCard: SeriesScoreCard? = null,
    val isComplete: Boolean = false,
    val squadPlayersList: List<PlayersData> = emptyList()
)
