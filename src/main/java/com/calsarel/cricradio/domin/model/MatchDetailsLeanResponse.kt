/*
 * A flat match summary whose string fields all default to null, while teams defaults to a
 * default-constructed Teams, so it is never null.
 */
package com.calsarel.cricradio.domin.model

data class MatchDetailsLeanResponse(
    val currentInning: String? = null,
    val currentTeam: String? = null,
    val currentTeamFullName: String? = null,
    val currentTeamShortName: String? = null,
    val format: String? = null,
    val key: String? = null,
    val message: String? = null,
    val status: String? = null,
    val teams: Teams = Teams()
)
