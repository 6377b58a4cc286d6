/*
 * Pieces of the global search screen: thin wrappers that forward to the search, clear and
 * list-building helpers, plus one result section per tab. Each section checks
 * pagerState.currentPage itself and draws nothing on any other tab. As a result, all the sections
 * can be composed together and only the one for the current page produces content.
 */
package com.calsarel.cricradio.presentation.global_search

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import com.calsarel.cricradio.common.Screen
import com.calsarel.cricradio.data.di.dto.search_dto.MatchData
import com.calsarel.cricradio.data.di.dto.search_dto.PlayerData
import com.calsarel.cricradio.data.di.dto.search_dto.SeriesData
import com.calsarel.cricradio.data.di.dto.search_dto.TeamData
import com.calsarel.cricradio.data.di.dto.search_dto.VenueData
import com.calsarel.cricradio.presentation.common.ui.theme.manropeFontFamily
import com.calsarel.cricradio.presentation.common.ui.theme.onPrimaryDark
import com.calsarel.cricradio.presentation.common.ui.theme.overlayDividerColor
import com.calsarel.cricradio.presentation.common.ui.theme.size
import com.calsarel.cricradio.presentation.common.ui.theme.spacing

// Result sections of the search screen; each shows only on its own tab (match, player, series,
// team, venue: pages 0 to 4).

internal suspend fun searchWithViewModel(viewModel: GlobalSearchViewModel) = reloadSearchAfterDelay(viewModel)

/**
 * A new state object is created around the query on every call, so whatever the action writes to
 * it never reaches the caller's own query variable.
 */
internal fun onClearSearch(viewModel: GlobalSearchViewModel, searchQuery: String) =
    ClearSearchQueryAction(viewModel, mutableStateOf(searchQuery))()

/**
 * Fixed small icon size, with a literal content description.
 */
@Composable
internal fun ClearIcon(painter: Painter) =
    Icon(painter = painter, contentDescription = "clear search", modifier = Modifier.size(MaterialTheme.size.smallIconSize))

@Composable
internal fun LazyItemScope.MatchItem(pagerState: PagerState, matches: List<MatchData>, navController: NavController) =
    matchListItems(pagerState, matches, navController)

/**
 * The screen height is passed as its raw dp number. The PlayerGridContent built from these values
 * is then invoked with this LazyItemScope as its receiver.
 */
@Composable
internal fun LazyItemScope.PlayerItem(pagerState: PagerState, screenHeight: Dp, players: List<PlayerData>, navController: NavController) =
    PlayerGridContent(pagerState, screenHeight.value, players, navController).invoke(this)

@Composable
internal fun VenueItem(pagerState: PagerState, venues: List<VenueData>) {
    // Venues show only on page 4, and each one is given a click handler that does nothing.
    if (pagerState.currentPage == 4) Column(Modifier.padding(top = MaterialTheme.spacing.medSmall)) {
        venues.forEach { GlobalSearchVenueDataComposable(it) {} }
    }
}

@Composable
internal fun TeamItem(pagerState: PagerState, teams: List<TeamData>) {
    // Teams show only on page 3, with the same layout and empty click handler as venues.
    if (pagerState.currentPage == 3) Column(Modifier.padding(top = MaterialTheme.spacing.medSmall)) {
        teams.forEach { GlobalSearchTeamDataComposable(it) {} }
    }
}

/** A series result opens the series pager. */
@Composable
internal fun SeriesItem(pagerState: PagerState, series: List<SeriesData>, navController: NavController) {
    // Series show only on page 2; unlike venues and teams, each series card can be tapped.
    if (pagerState.currentPage == 2) Column(Modifier.padding(top = MaterialTheme.spacing.medSmall)) {
        series.forEach { data ->
            Card(
                modifier = Modifier.fillMaxWidth().padding(bottom = MaterialTheme.spacing.medSmall).clickable {
                    // key and name both go through toString(), so a null key or name reaches the
                    // route as the text null.
                    navController.navigate(Screen.SeriesMatch(data.key.toString(), data.name.toString()))
                },
                shape = RoundedCornerShape(MaterialTheme.size.small),
                colors = CardDefaults.cardColors(containerColor = onPrimaryDark),
                border = BorderStroke(1.dp, overlayDividerColor)
            ) {
                // The label falls back from name to cardName to a double dash. For example, a
                // series with no name but a cardName shows the cardName.
                Text(
                    text = data.name ?: data.cardName ?: "--",
                    modifier = Modifier.padding(MaterialTheme.spacing.medium),
                    style = TextStyle(color = MaterialTheme.colorScheme.onSurface, fontWeight = FontWeight.W600, fontFamily = manropeFontFamily)
                )
            }
        }
    }
}
