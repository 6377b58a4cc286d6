/*
 * Holds both teams' final GraphTeamData, and either side may be null.
 */
package com.calsarel.cricradio.domin.model.graph

data class FinalMatchResult(
    val firstTeam: GraphTeamData?,
    val secondTeam: GraphTeamData?
)
