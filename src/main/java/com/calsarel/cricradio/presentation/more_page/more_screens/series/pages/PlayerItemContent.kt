/*
 * Draws the grid cell for one player by taking items at the given index as PlayersData and showing
 * it with PlayerPreview. Tapping a player navigates to the detailed player route.
 */
package com.calsarel.cricradio.presentation.more_page.more_screens.series.pages

import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavController

import com.calsarel.cricradio.common.Screen
import com.calsarel.cricradio.data.di.dto.match_info.PlayersData
import com.calsarel.cricradio.presentation.detailed_match_screen.screens.squad_page.PlayerPreview

class PlayerItemContent(
    private val items: List<Any>,
    private val navController: NavController
) {
    @Composable
    operator fun invoke(scope: LazyGridItemScope, index: Int) {
        // An item that is not PlayersData makes this cast throw, and an index outside items throws
        // first.
        PlayerPreview(items[index] as PlayersData) { playerId ->
            playerId?.let {
                // The route is the base route, a slash, then the id, so id 42 gives route + "/42".
                navController.navigate(Screen.PlayerDetailedScreen.route + "/" + it)
            }
        }
    }
}
