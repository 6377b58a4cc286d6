package com.calsarel.cricradio.presentation.live_league_matches

import android.app.Activity
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.DrawerValue
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.rememberDrawerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavHostController
import com.calsarel.cricradio.common.Screen
import com.calsarel.cricradio.logScreenAnalyticsEvent
import com.calsarel.cricradio.domin.model.score_cards.HomeScoreCardData
import com.calsarel.cricradio.presentation.common.base_components.custom_scaffold.CustomScaffold
import com.calsarel.cricradio.presentation.common.ui.theme.spacing
import com.calsarel.cricradio.presentation.more_page.more_screens.series.pages.PaginationProgressIndicator

@Composable
fun LiveLeagueScreen(
    navController: NavHostController,
    model: AllMatchesListViewModel = hiltViewModel()
) {
    val context = LocalContext.current
    // Keyed on Unit, so the event is logged once each time the screen enters composition, not on
    // every recomposition.
    LaunchedEffect(Unit) { context.logScreenAnalyticsEvent("Main_Live_League_Matches_Screen") }
    val drawerState = rememberDrawerState(DrawerValue.Closed)
    val response by model.allMatchLists.collectAsStateWithLifecycle()
    val matchList = remember { mutableStateOf<List<HomeScoreCardData>>(emptyList()) }
    // A response with null data keeps the previously shown list, so the cards stay on screen
    // instead of clearing.
    response.data.let {
        if (it != null) {
            matchList.value = it
        }
    }
    val scrollState = rememberLazyListState()
    // Request the next page once the list can no longer scroll forward
    LaunchedEffect(scrollState.canScrollForward) {
        // Keyed only on canScrollForward, so this check runs again only when that value flips;
        // isLoading and endReached are read as they stand at that moment. An empty list cannot
        // scroll forward, so the first check can request a page right away.
        if (!scrollState.canScrollForward &&
            response.endReached.not() && !response.isLoading
        ) model.loadNextItems()
    }

    CustomScaffold(
        drawerState = drawerState,
        navController = navController
    ) { innerPadding ->
        LazyColumn(
            modifier = Modifier
                .padding(paddingValues = innerPadding),
            contentPadding = PaddingValues(
                start = MaterialTheme.spacing.small,
                end = MaterialTheme.spacing.small,
                bottom = MaterialTheme.spacing.small
            ),
            state = scrollState
        ) {
            items(matchList.value.size) { index ->
                MatchesListCard(matchList.value[index]) { value, _ ->
                    navController.navigate(Screen.DetailedMatchScreen.route + "/$value/0")
                }
            }
            item {
                PaginationProgressIndicator(response.isLoading)
            }
            item {
                // The cast requires the composition context to be an Activity and throws
                // otherwise.
                GoogleBanner(LocalContext.current as Activity)
            }
        }
    }
}
