/*
 * Holds a team's runs, wickets and run-rate text at a given over number, all with defaults.
 */
package com.calsarel.cricradio.domin.model.graph

data class TeamOver(
    val team: String = "a",
    val teamFullName: String = "first team",
    val runs: Int = 1,
    val over: Int = 0,
    val wickets: Int = 1,
    val runRate: String = ""
)
