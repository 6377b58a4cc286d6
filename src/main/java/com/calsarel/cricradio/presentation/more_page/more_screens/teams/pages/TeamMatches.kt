/*
 * Shows one team's matches as a paged list, with a Completed/Upcoming switch above it. The screen
 * passes the header and the chosen switch label to the view model and reads its teamMatches state
 * back. When the list stops being able to scroll forward, it asks the view model for the next
 * page. Tapping a card opens the detailed match screen.
 */
package com.calsarel.cricradio.presentation.more_page.more_screens.teams.pages

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavController
import com.calsarel.cricradio.common.Screen
import com.calsarel.cricradio.domin.model.score_cards.HomeScoreCardData
import com.calsarel.cricradio.presentation.more_page.more_screens.series.pages.PaginationProgressIndicator
import com.calsarel.cricradio.presentation.more_page.more_screens.series.pages.SeriesMatchCard
import com.calsarel.cricradio.presentation.common.ui.theme.spacing
import com.calsarel.cricradio.presentation.detailed_match_screen.screens.scorecard_page.PagesSwitch

@Composable
fun TeamMatchesScreen(
    navController: NavController,
    header: String,
    viewModel: TeamMatchesViewModel = hiltViewModel()
) {
    // Collection pauses while the lifecycle is below STARTED, so a hidden screen does not gather
    // state.
    val response by viewModel.teamMatches.collectAsStateWithLifecycle()
    // A null data field shows as an empty list, not as an error.
    val matches = response.data ?: emptyList()
    val listState = rememberLazyListState()
    // Keyed on header, so the team name is sent again only when header changes.
    LaunchedEffect(header) {
        viewModel.updateTeamName(header)
    }
    // Load the next page once the list can no longer scroll forward
    LaunchedEffect(key1 = listState.canScrollForward) {
        // An empty list cannot scroll forward either, so this also loads the first page when
        // nothing has loaded yet. The endReached and isLoading checks keep it from asking past the
        // last page or asking twice.
        if (!listState.canScrollForward && !response.endReached && !response.isLoading) {
            viewModel.loadNextItems()
        }
    }
    // The label starts at "Completed", so the first updateSwitch call sends "Completed".
    var selectedSwitch by remember {
        mutableStateOf("Completed")
    }
    LaunchedEffect(selectedSwitch) {
        viewModel.updateSwitch(selectedSwitch)
    }
    Column(
        modifier = Modifier.fillMaxWidth()
    ) {
        PagesSwitch(
            firstSwitch = "Completed",
            secondSwitch = "Upcoming",
            selectedSwitch = selectedSwitch,
            padding = PaddingValues(
                MaterialTheme.spacing.medSmall, MaterialTheme.spacing.medium
            )
        ) {
            // The switch hands back the tapped label, either "Completed" or "Upcoming".
            selectedSwitch = it
        }
        LazyColumn(
            modifier = Modifier.fillMaxWidth(),
            state = listState,
            contentPadding = PaddingValues(bottom = MaterialTheme.spacing.large)
        ) {
            // For a match key "abc" the route becomes DetailedMatchScreen.route + "/abc/0". The
            // status argument is not used.
            items(matches) { match ->
                TeamMatchItem(match) { id, _ ->
                    navController.navigate(Screen.DetailedMatchScreen.route + "/${id}" + "/0")
                }
            }
            item {
                // The footer sits after every match, so its spinner shows at the bottom of the
                // list.
                TeamMatchFooter(response)
            }
            item {

            }
        }
    }
}

/**
 * One team match, drawn as the series match card; onClick gets the match key and status.
 */
@Composable
fun TeamMatchItem(match: HomeScoreCardData, onClick: (String, String) -> Unit) {
    SeriesMatchCard(match, onClick)
}

/**
 * The spinner under the list while the next page loads.
 */
@Composable
fun TeamMatchFooter(response: TeamMatchesResponse) {
    PaginationProgressIndicator(show = response.isLoading)
}
