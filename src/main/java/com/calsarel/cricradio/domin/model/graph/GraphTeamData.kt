/*
 * Holds a team's names and score text; only teamFullName has no default value.
 */
package com.calsarel.cricradio.domin.model.graph

data class GraphTeamData(
    val teamFullName: String?,
    val teamShortName: String = "",
    val team: String  = "x",
    val score: String = "0/0 (0.0)"
)
