/*
 * Holds one team's side of a past match for team form: score, overs, logo, winner and won/lost
 * flags; only the name is required.
 */
package com.calsarel.cricradio.presentation.detailed_match_screen.screens.info_page

data class TeamFormInfo(
    val teamName: String,
    val score: String = "",
    val overs: String = "",
    val logo: String = "",
    val winningTeam: String = "",
    val isWinner: Boolean? = null,
    val shortName : String? = null,
    val currentTeamWon : Boolean = false,
    val currentTeamLost : Boolean = false,
)
