/*
 * Pairs a team name with a navigation route, defaulting to the team details route.
 */
package com.calsarel.cricradio.presentation.more_page.more_screens.teams

import com.calsarel.cricradio.common.Screen

data class TeamsRepres(
    val team: String = "India",
    val route: String = Screen.TeamDetailsScreen.route
)
