/*
 * Shows a paginated, scrollable list of stat cards, each with an image, a bold title and a date
 * and time. HomeStatsPage collects the pagination view model's state and asks it for the next page
 * when the list reaches its end. It then hands the current list to StatsLazyList, which builds one
 * HomeStatsItem per entry. Tapping an item opens the full view at that item's index, but only when
 * the page is not expanded. The caller owns the scroll state, so it can share that state with the
 * surrounding screen.
 */
package com.calsarel.cricradio.presentation.home_screen.components.stories_stats_shorts

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import coil.compose.AsyncImage
import com.calsarel.cricradio.R
import com.calsarel.cricradio.common.Screen
import com.calsarel.cricradio.domin.model.home_stats.StatData
import com.calsarel.cricradio.presentation.common.date_time_text.DateTimeText
import com.calsarel.cricradio.presentation.common.overlay_divider.OverlayDivider
import com.calsarel.cricradio.presentation.common.ui.theme.spacing

@Composable
fun HomeStatsPage(
    isExpanded: Boolean,
    navController: NavController,
    scrollState: LazyListState,
    paginatedViewModel: StatsPaginationViewModel = hiltViewModel()
) {
    // Collecting the response as state recomposes the page whenever the view model publishes new
    // stats or new loading flags.
    val statsState by paginatedViewModel.response.collectAsState()
    val stats = statsState.stats
    // Load the next page once the list can no longer scroll forward.
    LaunchedEffect(key1 = scrollState.canScrollForward) {
        if (scrollState.canScrollForward.not()) {
            // The effect reruns only when canScrollForward flips, and this guard skips the request
            // while a page is loading or after the last page has arrived, so one edge hit issues
            // at most one request.
            if (!statsState.endReached && !statsState.isLoading) {
                paginatedViewModel.loadNextItems()
            }
        }
    }
    // Nothing is drawn while stats is null; an empty list still builds an empty column.
    stats?.let { list ->
        StatsLazyList(list = list, isExpanded, navController, state = scrollState)
    }
}

@Composable
private fun StatsLazyList(
    list: List<StatData>,
    isExpanded: Boolean,
    navController: NavController,
    state: LazyListState
) {
    LazyColumn(
        modifier = Modifier
            .fillMaxWidth()
            .heightIn(
                max = (LocalConfiguration.current.screenHeightDp * 5).dp
            ),
        state = state,
        contentPadding = PaddingValues(),
        reverseLayout = false,
        verticalArrangement = Arrangement.spacedBy(MaterialTheme.spacing.medium)
    ) {
        itemsIndexed(list) { index, data ->
            HomeStatsItem(
                data = data, onClick = {
                    if (isExpanded.not()) {
                        // The list index goes into the third route segment; the other segments are
                        // fixed, so index 3 yields the route followed by "/1/0/3/0".
                        navController.navigate(Screen.FullViewsScreen.route + "/1/0/$index/0")
                    }
                }
            )
        }
    }

}

@Composable
private fun HomeStatsItem(
    data: StatData,
    onClick: () -> Unit
) {
    // The image height is bounded by screen height; an 800dp screen gives a minimum of 200dp and a
    // maximum of 400dp.
    val minHeight =
        LocalConfiguration.current.screenHeightDp.dp / 4
    val maxHeight =
        LocalConfiguration.current.screenHeightDp.dp / 2
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .clickable { onClick() },
        verticalArrangement = Arrangement.spacedBy(MaterialTheme.spacing.small)
    ) {
        // The same placeholder drawable covers loading, a null URL and a failed load, and
        // FillBounds stretches the image to the bounded box without keeping its aspect ratio.
        AsyncImage(
            model = data.imageUrl,
            contentDescription = "",
            modifier = Modifier
                .fillMaxWidth()
                .heightIn(min = minHeight, max = maxHeight),
            placeholder = painterResource(R.drawable.scorecard_placeholder),
            fallback = painterResource(R.drawable.scorecard_placeholder),
            error = painterResource(R.drawable.scorecard_placeholder),
            contentScale = ContentScale.FillBounds
        )

        Spacer(modifier = Modifier.height(MaterialTheme.spacing.smallest))

        Column(
            modifier = Modifier.padding(horizontal = MaterialTheme.spacing.medium),
            verticalArrangement = Arrangement.spacedBy(MaterialTheme.spacing.small)
        ) {
            StatsTitle(title = data.title)
            // A missing date or time is passed as an empty string rather than null.
            DateTimeText(date = data.date ?: "", time = data.time ?: "")
            Spacer(modifier = Modifier.height(MaterialTheme.spacing.smallest))
        }
        // The divider closes each item, so consecutive cards are separated by it as well as by the
        // column spacing.
        OverlayDivider(verticalPadding = MaterialTheme.spacing.default)
    }
}

@Composable
fun StatsTitle(title: String?) {
    // A null title is shown as the literal text "NAN".
    Text(
        text = title ?: "NAN",
        style = TextStyle(
            color = MaterialTheme.colorScheme.onSurface,
            fontSize = MaterialTheme.typography.bodyMedium.fontSize,
            fontWeight = FontWeight.Bold
        )
    )
}
