/*
 * Renders a vertically scrollable list of navigation rows, one per team, from the given Team list.
 * Each row routes to the TeamsRepres route with the team name appended.
 */
package com.calsarel.cricradio.presentation.more_page.more_screens.teams

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.navigation.NavController

import com.calsarel.cricradio.data.di.dto.browse_teams.Team
import com.calsarel.cricradio.presentation.common.ui.theme.spacing
import com.calsarel.cricradio.presentation.more_page.NavigationRow

@Composable
fun InternationalPage(
    navController: NavController,
    teams:List<Team>?
) {
    // A team with a null name is shown as "Team". A null list leaves the page empty.
    val mapTeamsToTeamsRepres = teams?.map { TeamsRepres(team = it.name ?: "Team") }

    Column(modifier = Modifier
        .padding(horizontal = MaterialTheme.spacing.medium)
        .fillMaxSize()) {

        // Only this inner column scrolls, inside the padded full-size outer column.
        Column(modifier = Modifier.verticalScroll(rememberScrollState())) {
            mapTeamsToTeamsRepres?.map {
                // A team named India gets the route "<route>/India", where <route> is its
                // TeamsRepres route.
                NavigationRow(label = it.team, route = "${it.route}/${it.team}", navController = navController)
            }
        }

    }

}
