/*
 * Holds the player of the series with their team, and keeps every statistic as text.
 */
package com.calsarel.cricradio.domin.model.series_overview

data class ManOfTheSeries(
    val name: String,
    val team: TeamInfo,
    val runs: String,
    val balls: String,
    val wickets: String,
    val catches: String
)
