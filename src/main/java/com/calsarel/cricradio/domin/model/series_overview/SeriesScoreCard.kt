/*
 * Head-to-head series tally for two teams, plus matches played.
 */
package com.calsarel.cricradio.domin.model.series_overview

data class SeriesScoreCard(
    val firstTeam: TeamInfo,
    val secondTeam: TeamInfo,
    val matchesPlayed: String   // e.g. "2 / 5"
)
