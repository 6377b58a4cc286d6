/*
 * Shows one series' matches as a paged, scrollable list of cards, fed by the state flow of
 * AllSeriesMatchesViewModel. AllSeriesMatches collects that state and keeps the latest non-null
 * card list in local state. When the list can no longer scroll forward, it asks the view model for
 * the next page. Tapping a card navigates to the detailed match screen.
 * PaginationProgressIndicator shows a small spinner at the list's end while a page is loading.
 */
package com.calsarel.cricradio.presentation.more_page.more_screens.series.pages

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import androidx.lifecycle.compose.collectAsStateWithLifecycle

import com.calsarel.cricradio.common.Screen
import com.calsarel.cricradio.domin.model.score_cards.HomeScoreCardData
import com.calsarel.cricradio.presentation.common.ui.theme.size
import com.calsarel.cricradio.presentation.common.ui.theme.spacing
import com.calsarel.cricradio.presentation.detailed_match_screen.screens.common.UnavailableCenteredText
import com.calsarel.cricradio.presentation.more_page.more_screens.series.AllSeriesMatchesViewModel

@Composable
fun AllSeriesMatches(
    navController: NavController,
    allSeriesMatchesViewModel: AllSeriesMatchesViewModel = hiltViewModel(),
) {
    // Holds the last list the view model sent, so a state whose homeScoreCards is null leaves the
    // cards already on screen in place.
    var matches by remember { mutableStateOf(listOf<HomeScoreCardData>()) }
    val allSeriesMatches by allSeriesMatchesViewModel.allSeriesResponse.collectAsStateWithLifecycle()
    // Only a non-null list replaces matches. A null list keeps the previous value instead of
    // clearing it.
    allSeriesMatches.homeScoreCards?.let {
        matches = it
    }
    val state = rememberLazyListState()

    // Load the next page once the list can no longer scroll forward
    LaunchedEffect(state.canScrollForward, allSeriesMatches.isLoading) {
        // The effect reruns when canScrollForward flips or a page load finishes. endReached and
        // isLoading are read at that moment, so a page request already running or a finished series
        // blocks a second call.
        if (!state.canScrollForward && !allSeriesMatches.endReached && !allSeriesMatches.isLoading) {
            allSeriesMatchesViewModel.loadNextItems()
        }
    }


    Box(modifier = Modifier.fillMaxWidth(), contentAlignment = Alignment.Center) {
        LazyColumn(
            modifier = Modifier.fillMaxWidth(),
            state = state,
            contentPadding = PaddingValues(top = MaterialTheme.spacing.small, bottom = MaterialTheme.spacing.large)
        ) {
            items(matches) { match ->
                SeriesMatchCard(match
                ) { matchId, _ ->
                    navController.navigate(Screen.DetailedMatchScreen.route + "/$matchId" + "/0")
                }
            }
            // Comes after every card, so the spinner appears only at the bottom once the user has
            // scrolled to the end.
            item {
                PaginationProgressIndicator(
                    show = allSeriesMatches.isLoading
                )
            }
            item {
                Spacer(modifier = Modifier.height(MaterialTheme.spacing.large))
            }
        }
        // Sits above the LazyColumn in the same centered Box. It is driven only by matches being
        // empty, not by isLoading, and is passed a 3000 ms delay.
        UnavailableCenteredText(isVisible = matches.isEmpty(), delayMillis = 3000L)
    }
}


@Composable
fun PaginationProgressIndicator(
    show: Boolean,
    modifier: Modifier = Modifier,
) {
    Column(
        modifier = Modifier
            .fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        AnimatedVisibility(
            visible = show,
            modifier = Modifier.fillMaxWidth()
        ) {
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .then(modifier),
                contentAlignment = Alignment.Center
            ) {
                CircularProgressIndicator(modifier = Modifier.size(MaterialTheme.size.smallIconSize))
            }
        }
    }
}
