/*
 * Holds a scorecard's team name, which defaults to an empty string.
 */
package com.calsarel.cricradio.domin.model.scorecard

data class ScorecardData(
    val team: String = ""
)
