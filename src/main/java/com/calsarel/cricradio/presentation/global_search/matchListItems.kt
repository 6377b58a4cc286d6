/*
 * Renders search results as a column of match result cards inside one lazy list item, but only
 * while the pager is on its first page. Each MatchData is flattened into a name, team logo and
 * name pairs, toss and start date strings and a venue. These values feed ResultContentComposable,
 * and clicking a card opens that match through OpenMatchAction.
 */
package com.calsarel.cricradio.presentation.global_search

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.pager.PagerState
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.navigation.NavController
import com.calsarel.cricradio.data.di.dto.search_dto.MatchData
import com.calsarel.cricradio.presentation.common.ui.theme.spacing
import com.calsarel.cricradio.presentation.more_page.more_screens.result.ResultContentComposable

@Composable
fun LazyItemScope.matchListItems(
    pagerState: PagerState,
    matchData: List<MatchData>,
    navController: NavController
) {
    // On any other page the item emits nothing.
    if (pagerState.currentPage == 0)
        Column(
            modifier = Modifier
                .padding(top = MaterialTheme.spacing.medSmall),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Uses forEach inside a single Column rather than separate lazy items, so every match
            // in the list is composed at once.
            matchData.forEach { data ->
                val key = data.key

                val name = data.name
                val teams = data.teams
                // Missing teams or team fields leave null entries in the pairs; the card is still
                // shown.
                val team1 = Pair(teams?.a?.logo, teams?.a?.name)
                val team2 = Pair(teams?.b?.logo, teams?.b?.name)
                val toss = data.toss?.str
                val date = data.startDate?.str
                val venue = data.venue
                // Search mode is always enabled for these cards.
                ResultContentComposable(
                    isSearchEnabled = true,
                    matchName = name,
                    teamAData = team1,
                    teamBData = team2,
                    matchToss = toss,
                    matchStartDate = date,
                    matchVenue = venue,
                    onClick = OpenMatchAction(
                        navController = navController,
                        matchKey = key ?: ""
                    )
                )
            }
        }
}
