/*
 * Builds the Browse Teams screen: a collapsing layout with a back-navigating top bar, a tab bar of
 * four category headers, and a horizontal pager of team lists. One pager state drives both the tab
 * bar and the pager. Its settled page is mapped to a TeamsCategory, and each new category triggers
 * a load through the ViewModel. The screen then reads the ViewModel's collected state and shows a
 * centered spinner while loading, otherwise the team list on every page.
 */
package com.calsarel.cricradio.presentation.more_page.more_screens.teams

import android.util.Log
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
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
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavController
import com.calsarel.cricradio.R
import com.calsarel.cricradio.data.di.dto.browse_teams.Team
import com.calsarel.cricradio.domin.model.PagerHeader
import com.calsarel.cricradio.presentation.common.base_components.custom_collapsing_layout.CollapsingLayout
import com.calsarel.cricradio.presentation.common.ui.theme.spacing
import com.calsarel.cricradio.presentation.home_screen.components.home_sss_pager.ScrollablePagerHeadersBar
import com.calsarel.cricradio.presentation.more_page.more_screens.series.MoreScreensTopBar

/**
 * The ViewModel defaults to the Hilt-provided instance, and the NavController is used both for
 * popping back and for the team pages.
 */
@Composable
fun BrowseTeams(
    navController: NavController,
    browseTeamsViewModel: BrowseTeamsViewModel = hiltViewModel()
) {

    // Pager headers
    val startedMatchHeaders = mutableListOf(
        PagerHeader(header = R.string.header_international),
        PagerHeader(header = R.string.header_domestic),
        PagerHeader(header = R.string.header_t20league ),
        PagerHeader(header = R.string.header_Women ),
    )

    // Pager state
    val pagerState = rememberPagerState(pageCount = { startedMatchHeaders.size })
    // The page the pager settles on: a tab tap's scroll passes the pages in between.
    val currentPage = pagerState.settledPage
    // Maps the settled index to a category, for example page 2 gives League; any index outside 0
    // to 3 falls back to International.
    val category = when(currentPage){
        0-> TeamsCategory.International
        1-> TeamsCategory.Domestic
        2-> TeamsCategory.League
        3-> TeamsCategory.Women
        else -> {TeamsCategory.International}
    }

    // Base states
    var selectedSwitch by remember { mutableStateOf("Test Teams") }
    var selectedCategory by remember { mutableStateOf("International") }

    // Collects only while the lifecycle is at least STARTED, and each emission recomposes the
    // screen with new loading and result values.
    val state by browseTeamsViewModel.responseTeams.collectAsStateWithLifecycle()


    val isLoading = state.isLoading
    // The safe-call chain yields null if the DTO, its response data or the list itself is null.
    val associateTeams: List<Team>? =
        state.browseTeamsDto?.responseData?.associateTeams
    val testTeams: List<Team>? = state.browseTeamsDto?.responseData?.testTeam
    val teams: List<Team>? = state.browseTeamsDto?.responseData?.team

    // Load teams for the selected category
    LaunchedEffect(category) {
        // The effect is keyed on the category, so it runs on first composition for International
        // and again only when the settled page maps to a different category; settling back on the
        // same page does not reload.
        browseTeamsViewModel.getScorecardData(category = category)

    }


    // Debug logging of the loaded teams
    LaunchedEffect(teams,selectedSwitch) {
        // Reruns whenever the teams list or the switch label changes; a null list logs nothing.
        teams?.forEach {
            Log.d("JNJNJN", "$selectedSwitch/$category -> team: ${it.name}")
        }
    }

    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(MaterialTheme.colorScheme.background)
    ) {

        CollapsingLayout(
            collapsingTop = {
                MoreScreensTopBar(
                    header = "Browse Teams",
                    onBackClick = { navController.popBackStack() }
                )
            },
            bodyContent = {
                ScrollablePagerHeadersBar(
                    headers = startedMatchHeaders,
                    pagerState.currentPage,
                    pagerState = pagerState
                )


                if (isLoading){
                    // While loading, the spinner replaces the pager entirely. The pager state is
                    // held outside this branch, so the selected page survives the swap.
                    Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
                        CircularProgressIndicator()
                    }


                }else{
                    Column(modifier = Modifier) {
                        // Gap between the tab bar and the pager, taken from the theme's spacing
                        // scale.
                        Spacer(Modifier.height(MaterialTheme.spacing.medium))


                        // Horizontal Pager
                        HorizontalPager(
                            state = pagerState,
                            verticalAlignment = Alignment.Top,
                        ) { page ->
                            when (page) {
                                // Every page index passes the same teams list, which holds the
                                // data loaded for the currently settled category.
                                0 -> InternationalPage(navController, teams)
                                1 -> InternationalPage(navController, teams)
                                2 -> InternationalPage(navController, teams)
                                3 -> InternationalPage(navController, teams)
                                else -> InternationalPage(navController, teams)
                            }
                        }
                    }

                }


            },
            innerPadding = PaddingValues()
        )
    }
}
