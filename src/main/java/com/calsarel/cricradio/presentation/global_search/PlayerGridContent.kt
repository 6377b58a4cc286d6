package com.calsarel.cricradio.presentation.global_search

import com.calsarel.cricradio.common.Screen
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.foundation.pager.PagerState
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController

import com.calsarel.cricradio.data.di.dto.match_info.PlayersData
import com.calsarel.cricradio.data.di.dto.search_dto.PlayerData
import com.calsarel.cricradio.presentation.common.ui.theme.spacing
import com.calsarel.cricradio.presentation.detailed_match_screen.screens.squad_page.PlayerPreview

private class PlayerGridContent(
    private val pagerState: PagerState,
    private val height: Float,
    private val playersData: List<PlayerData>,
    private val navController: NavController,
) : @Composable LazyItemScope.() -> Unit {
    @Composable
    override fun invoke(scope: LazyItemScope) {
        // The player grid is only shown on the second pager page
        if (pagerState.currentPage == 1) {
            // A vertical grid inside a lazy list item needs a bounded height. The cap is twice
            // height, e.g. height 150 gives at most 300 dp, and the grid scrolls past that.
            LazyVerticalGrid(
                columns = GridCells.Fixed(2),
                modifier = Modifier
                    .padding(top = MaterialTheme.spacing.extraSmall)
                    .fillMaxWidth()
                    .heightIn(max = (height * 2).dp),
                contentPadding = PaddingValues(
                    start = MaterialTheme.spacing.small,
                    end = MaterialTheme.spacing.small,
                    bottom = MaterialTheme.spacing.medSmall
                ),
                verticalArrangement = Arrangement.spacedBy(MaterialTheme.spacing.medLarge),
                horizontalArrangement = Arrangement.spacedBy(MaterialTheme.spacing.large),
                content = {
                    items(playersData) {
                        // Converts the search result into the squad preview model; role is null
                        // when personalInfo is absent.
                        val data = PlayersData(
                            name = it.fullname,
                            playerImage = it.playerImage,
                            role = it.personalInfo?.role
                        )
                        PlayerPreview(data) {
                            // Every argument except playerName is null, so the player screen gets
                            // only the name to work from.
                            navController.navigate(
                                Screen.PlayerScreen.passPlayerData(
                                    playerKey = null,
                                    jerseyNumber = null,
                                    teamId = null,
                                    playerName = it,
                                    placeholderUrl = null,
                                    playerImage = null,
                                )
                            )
                        }
                    }
                }
            )
        }
    }
}
