/*
 * Shows the stats list for a tag: a keyed effect asks FullStatsTagViewModel to load the stats, and
 * the page draws StatsLazyList once the collected response carries them. The starting page comes
 * from the shared PagerViewModel's initialStatsPage flow.
 */
package com.calsarel.cricradio.presentation.more_page.more_screens.teams.pages

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.hilt.navigation.compose.hiltViewModel
import com.calsarel.cricradio.presentation.common.pager_viewmodel.PagerViewModel
import com.calsarel.cricradio.presentation.full_sss.stats.StatsLazyList
import com.calsarel.cricradio.presentation.more_page.more_screens.series.pages.FullStatsTagViewModel

@Composable
fun StatsPage(
    tag: String,
    viewModel: FullStatsTagViewModel = hiltViewModel(),
    pagerViewModel: PagerViewModel = hiltViewModel()
) {
    // Keyed on tag, so the fetch reruns only when the tag changes, not on every recomposition.
    LaunchedEffect(tag) {
        viewModel.getStats(tag = tag)
    }
    val response = viewModel.response.collectAsState().value

    val stats = response.stats
    val page = pagerViewModel.initialStatsPage.collectAsState().value
    if (stats != null) {
        StatsLazyList(
            stats = stats,
            initialPage = page,
        )
    }
}
