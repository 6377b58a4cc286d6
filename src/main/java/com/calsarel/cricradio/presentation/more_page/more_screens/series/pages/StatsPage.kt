/*
 * Shows the stats for a series tag by asking the tag view model to load them when the tag changes.
 * Once stats are loaded, it renders them at the stats page index held by the shared pager view
 * model.
 */
package com.calsarel.cricradio.presentation.more_page.more_screens.series.pages

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.hilt.navigation.compose.hiltViewModel
import com.calsarel.cricradio.presentation.common.pager_viewmodel.PagerViewModel
import com.calsarel.cricradio.presentation.full_sss.stats.StatsLazyList

@Composable
fun StatsPage(
    tag: String,
    viewModel: FullStatsTagViewModel = hiltViewModel(),
    pagerViewModel: PagerViewModel = hiltViewModel()
) {
   val response = viewModel.response.collectAsState().value

    // Keyed on tag, so the fetch runs on first composition and again only when the tag changes,
    // not on every recomposition.
    LaunchedEffect(tag) {
        viewModel.getStats(tag = tag)
    }
    val value = response.stats
    val index = pagerViewModel.initialStatsPage.collectAsState()
    // Nothing is drawn while stats are still null.
    if (value != null) StatsLazyList(stats = value, index.value)
}
