/*
 * Team summary with only string fields; only teamName has no default.
 */
package com.calsarel.cricradio.domin.model.series_overview

data class TeamInfo(
    val teamName: String,
    val teamShortName: String = "",
    val teamLogo: String = "",
    val wins: String = "",
    val score: String = "",
    val overs: String = ""
)
