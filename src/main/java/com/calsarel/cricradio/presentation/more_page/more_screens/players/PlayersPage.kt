/*
 * Shows trending players as a two-column grid under a collapsing top bar, fed by the player
 * response flow of a Hilt-provided view model. The flow is collected with lifecycle awareness and
 * reduced to a plain list, and each non-null player is drawn as a preview card. Tapping a card
 * opens the player detail route for that player's id, and the back action pops the navigation
 * stack.
 */
package com.calsarel.cricradio.presentation.more_page.more_screens.players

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
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavController
import com.calsarel.cricradio.common.Screen
import com.calsarel.cricradio.data.di.dto.match_info.PlayersData
import com.calsarel.cricradio.presentation.common.base_components.custom_collapsing_layout.CollapsingLayout
import com.calsarel.cricradio.presentation.common.ui.theme.spacing
import com.calsarel.cricradio.presentation.detailed_match_screen.screens.squad_page.PlayerPreview
import com.calsarel.cricradio.presentation.more_page.more_screens.series.MoreScreensTopBar

@Composable
fun PlayersScreen(navController: NavController, viewModel: PlayerDataViewModel = hiltViewModel()) {
    val result = viewModel.playerResponse
    // Reading `.value` here makes each new emission recompose the screen, and collection pauses
    // while the lifecycle is below the started state.
    val response = result.collectAsStateWithLifecycle().value
    // A null `data` or a null `playerData` both fall back to an empty list, so the grid shows no
    // cells instead of failing.
    val playerData = response.data?.playerData ?: emptyList()
    // Screen height in dp sets the grid's height cap at twice this value, so an 800dp screen caps
    // the grid at 1600dp.
    val height = LocalConfiguration.current.screenHeightDp.dp
    Column(modifier = Modifier
        .fillMaxSize()
        .background(MaterialTheme.colorScheme.background)) {
        CollapsingLayout(collapsingTop = {
            MoreScreensTopBar(header = "Trending Players", onBackClick = {
                navController.popBackStack()
            })
        }, bodyContent = {
            Column {
                Spacer(modifier = Modifier.height(MaterialTheme.spacing.medSmall))
                // Lazy grid needs a bounded height inside the collapsing body
                LazyVerticalGrid(columns = GridCells.Fixed(2), modifier = Modifier
                    .fillMaxWidth()
                    .heightIn(max = height * 2), contentPadding = PaddingValues(
                        horizontal = MaterialTheme.spacing.medLarge
                    ), verticalArrangement = Arrangement.spacedBy(
                    MaterialTheme.spacing.medLarge
                ), horizontalArrangement = Arrangement.spacedBy(MaterialTheme.spacing.large)) {
                    // Null entries are dropped before layout, so the grid can show fewer cards
                    // than the raw list holds.
                    items(playerData.filterNotNull()) {
                        PlayerPreview(it, onClick = { playerId ->
                            playerId?.let {
                                // The id is appended after a slash to the detail screen's base
                                // route, and a null id makes the tap do nothing.
                                navController.navigate(Screen.PlayerDetailedScreen.route + "/" + it)
                            }
                        })
                    }
                }
                Spacer(modifier = Modifier.height(MaterialTheme.spacing.medLarge))
            }
        }, innerPadding = PaddingValues())
    }
}
