/*
 * Shows a two-page horizontal pager, with a runs chart on page 0 and a probability graph on page
 * 1, starting at a page supplied by the view model. Nothing is drawn until that initial page is
 * non-null. One selected-page state ties swipes and chart callbacks together: a settled swipe
 * updates it, and any change to it starts an animated scroll.
 */
package com.calsarel.cricradio.presentation.graphs_charts

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavController

import com.calsarel.cricradio.domin.model.TeamsPair
import com.calsarel.cricradio.presentation.graphs_charts.probability_graph.ProbabilityGraph
import com.calsarel.cricradio.presentation.graphs_charts.runs_chart.RunsChart

import kotlinx.coroutines.launch

@Composable
fun GraphsPager(
    navController: NavController,
    isTestFormat: Boolean,
    viewModel: GraphsPagerViewModel = hiltViewModel()
) {

    val scope = rememberCoroutineScope()
    val initialHorizontalPage by viewModel.initialHorizontalPage.collectAsStateWithLifecycle()
    val teamsPair by viewModel.teamsPair.collectAsStateWithLifecycle()

    initialHorizontalPage?.let { page ->
        val graphsPagerState = rememberPagerState(
            initialPage = page,
            pageCount = { 2 })
        // remember has no key, so a later change to the initial page does not reset the selection.
        val selectedPage = remember { mutableIntStateOf(page) }
        // Keeps the selected page in step with swipes, so choosing a page from a chart still scrolls.
        LaunchedEffect(graphsPagerState.settledPage) {
            selectedPage.intValue = graphsPagerState.settledPage
        }
        // Keyed on the index: a chart calling onIndexSelected(1) while on page 0 sets it to 1,
        // which relaunches this effect and animates to page 1. Setting the same value again does
        // not relaunch it.
        LaunchedEffect(selectedPage.intValue) {
            scope.launch {
                graphsPagerState.animateScrollToPage(selectedPage.intValue)
            }
        }
        HorizontalPager(state = graphsPagerState, modifier = Modifier.fillMaxSize()) {
            when (it) {
                // RunsChart needs non-null teams, so these default names fill in until teamsPair
                // loads. ProbabilityGraph takes the nullable value as it is.
                0 -> RunsChart(navController, isTestFormat, teamsPair ?: TeamsPair("1st Team", "2nd Team"), onIndexSelected = { page -> selectedPage.intValue = page })
                1 -> ProbabilityGraph(navController, isTestFormat, teamsPair, onIndexSelected = { page -> selectedPage.intValue = page })
            }
        }
    }
}
