/*
 * Pairs two teams' TeamFormInfo with result flags, date and season; by default it records a win
 * with blank teams.
 */
package com.calsarel.cricradio.presentation.detailed_match_screen.screens.info_page

data class TeamFormMatchesInfo(
    val teamA: TeamFormInfo = TeamFormInfo(""),
    val teamB: TeamFormInfo = TeamFormInfo(""),
    val win: Boolean = true,
    val lost: Boolean = false,
    val matchDate : String = "",
    val season : String = "",
)
