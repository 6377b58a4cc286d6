/*
 * Holds one row of graph values, mostly as strings: over, session and innings lay/back, favourite
 * team, run rates, batting team, time and ball outcome.
 */
package com.calsarel.cricradio.domin.model.graph

/**
 * No property has a default, and seven are nullable.
 */
data class GraphDisplayData(
    val overStr: String,
    val sessionOver: String,
    val sessionLay: String,
    val sessionBack: String,
    val inningLay: String,
    val inningBack: String,
    val favTeamFullName: String,
    val favTeamShortName: String,
    val favTeam: String,
    val favLay: String,
    val favBack: String,
    val target: String?,
    val crr: String?,
    val rrr: String?,
    val reqRunsStr: String?,
    val currentTeam: GraphTeamData,
    val time: String,
    val wicketName: String?,
    val outcome: String,
    val batsman: String?,
    val `break`: String?,
    val ballIndex: String
)
