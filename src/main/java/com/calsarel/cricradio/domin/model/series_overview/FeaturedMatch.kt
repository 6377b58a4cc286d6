/*
 * Describes a featured match between two teams; the message may be omitted and then stays empty.
 */
package com.calsarel.cricradio.domin.model.series_overview

data class FeaturedMatch(
    val firstTeam: TeamInfo,
    val secondTeam: TeamInfo,
    val venue: String,
    val date: String,
    val key: String,
    val relatedName: String,
    val message: String = ""
)
