/*
 * Shows a team's squad as a two-column grid of player previews and opens a player's detail screen
 * when one is tapped. The squad is requested through the view model for the given header, and its
 * response state flows back here. Each change to that state recomposes the grid with the current
 * player list.
 */
package com.calsarel.cricradio.presentation.more_page.more_screens.teams.pages

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.unit.Dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavController
import com.calsarel.cricradio.common.Screen
import com.calsarel.cricradio.presentation.common.ui.theme.spacing
import com.calsarel.cricradio.presentation.detailed_match_screen.screens.squad_page.PlayerPreview

@Composable
fun PlayersPage(
    navController: NavController,
    header: String,
    model: TeamSquadViewModel = hiltViewModel()
) {
    // Collection follows the lifecycle, so updates stop while the screen is not visible, and each
    // new response recomposes the page.
    val response by model.response.collectAsStateWithLifecycle()
    // A missing squad or player list becomes an empty list, so the grid renders empty instead of
    // failing.
    val playerData = response.teamSquadData?.playerData ?: emptyList()

    val screenHeight = Dp(LocalConfiguration.current.screenHeightDp.toFloat())

    // Keyed on header, so the squad is fetched once per header value and not on every
    // recomposition; a blank header skips the request and the grid keeps whatever response is
    // already held.
    LaunchedEffect(header) {
        if (header.isNotBlank()) model.getTeamSquad(header)
    }

    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(MaterialTheme.colorScheme.background)
    ) {

        Spacer(Modifier.height(MaterialTheme.spacing.medSmall))

        // The height cap is twice the screen height, for example 1600 dp on an 800 dp screen;
        // content taller than that scrolls inside the grid.
        LazyVerticalGrid(
            columns = GridCells.Fixed(2),
            modifier = Modifier
                .fillMaxWidth()
                .heightIn(max = screenHeight * 2),
            contentPadding = PaddingValues(horizontal = MaterialTheme.spacing.medLarge),
            verticalArrangement = Arrangement.spacedBy(MaterialTheme.spacing.medLarge),
            horizontalArrangement = Arrangement.spacedBy(MaterialTheme.spacing.large)
        ) {
            // Null entries are dropped so each preview gets a real player.
            items(playerData.filterNotNull()) { player ->
                PlayerPreview(
                    playersData = player,
                    onClick = {
                        it?.let {
                            // The detail route is the base route plus "/" and the clicked id; a
                            // null id leaves navigation untouched.
                            navController.navigate(
                                Screen.PlayerDetailedScreen.route + "/$it"
                            )
                        }
                    }
                )
            }
        }

        Spacer(Modifier.height(MaterialTheme.spacing.medLarge))
    }
}
