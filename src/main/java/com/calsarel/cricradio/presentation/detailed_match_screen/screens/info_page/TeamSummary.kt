/*
 * Holds one team's display values as strings; only the name is required, and every other field has
 * a fixed default.
 */
package com.calsarel.cricradio.presentation.detailed_match_screen.screens.info_page

data class TeamSummary(
    val teamName: String,
    val teamLogo: String = "https://cdn.pixabay.com/photo/2017/03/16/21/18/logo-2150297_640.png",
    val winPercentage: String = "65%",
    val won: String = "16",
    val lost: String = "4",
    val nr: String = "2"
)
