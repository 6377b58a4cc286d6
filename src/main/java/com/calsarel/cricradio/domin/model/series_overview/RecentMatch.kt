/*
 * Describes a finished match between two teams, and unlike the featured match it always requires a
 * message.
 */
package com.calsarel.cricradio.domin.model.series_overview

data class RecentMatch(
    val firstTeam: TeamInfo,
    val secondTeam: TeamInfo,
    val relatedName: String,
    val date: String,
    val key: String,
    val message: String
)
