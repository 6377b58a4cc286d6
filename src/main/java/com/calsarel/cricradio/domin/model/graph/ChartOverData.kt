/*
 * Pairs an over number with each team's nullable TeamOver, defaulting to over 0 with neither team
 * set.
 */
package com.calsarel.cricradio.domin.model.graph

data class ChartOverData(
    val over: Int = 0,
    val firstTeamOver: TeamOver? = null,
    val secondTeamOver: TeamOver? = null
)
