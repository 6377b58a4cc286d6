/*
 * Shows a team's detail screen: a top bar with the team name and a back action that pops the
 * navigation back stack, above a tab bar and a horizontal pager of five team pages. A list of
 * headers drives both the tab bar and the pager's page count. The shared pager state links the tab
 * bar's selected tab to the visible page. The header string is passed to every page, and the
 * navigation controller only to the first three.
 */
package com.calsarel.cricradio.presentation.more_page.more_screens.teams

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.navigation.NavController
import com.calsarel.cricradio.R
import com.calsarel.cricradio.domin.model.PagerHeader
import com.calsarel.cricradio.presentation.common.base_components.custom_collapsing_layout.CollapsingLayout
import com.calsarel.cricradio.presentation.home_screen.components.home_sss_pager.ScrollablePagerHeadersBar
import com.calsarel.cricradio.presentation.more_page.more_screens.series.MoreScreensTopBar
import com.calsarel.cricradio.presentation.more_page.more_screens.teams.pages.PlayersPage
import com.calsarel.cricradio.presentation.more_page.more_screens.teams.pages.StatsPage
import com.calsarel.cricradio.presentation.more_page.more_screens.teams.pages.StoriesPage
import com.calsarel.cricradio.presentation.more_page.more_screens.teams.pages.TeamMatchesScreen
import com.calsarel.cricradio.presentation.more_page.more_screens.teams.pages.TeamsRecordsPage

@OptIn(ExperimentalFoundationApi::class)
@Composable
fun TeamDetailsScreen(
    header: String,
    navController: NavController
) {

    // The order of these headers must match the page indices in the when block below: index 0 is
    // matches, 1 players, 2 records, 3 stories and 4 stats. The list is built again on every
    // recomposition.
    val startedMatchHeaders = mutableListOf<PagerHeader>()
    startedMatchHeaders.add(PagerHeader(R.string.header_matches))
    startedMatchHeaders.add(PagerHeader(R.string.search_header_player))
    startedMatchHeaders.add(PagerHeader(R.string.header_records))
    startedMatchHeaders.add(PagerHeader(R.string.header_stories))
    startedMatchHeaders.add(PagerHeader(R.string.header_stats))

    // The page count is read from the header list size, five here, so a header added without a
    // matching when branch gives a blank page.
    val pagerState = rememberPagerState(pageCount = { startedMatchHeaders.size })

    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(MaterialTheme.colorScheme.background),
        verticalArrangement = Arrangement.Top ,
        horizontalAlignment = Alignment.Start
    ){
        CollapsingLayout(
            collapsingTop = { enterAlways ->  // top bar
                MoreScreensTopBar(
                    header = header,
                    onBackClick = {
                        navController.popBackStack()
                    }
                )
            },
            bodyContent = {
                ScrollablePagerHeadersBar(startedMatchHeaders, pagerState.currentPage,pagerState)
                HorizontalPager(
                    state = pagerState,
                    verticalAlignment = Alignment.Top
                ) {
                    // it is the page index from the pager, and there is no else branch, so an
                    // index outside 0 to 4 draws nothing.
                    when(it){
                        0->{
                            TeamMatchesScreen(navController,header)
                        }
                        1->{
                            PlayersPage(navController,header)
                        }
                        2->{
                            TeamsRecordsPage(navController,header)
                        }
                        3-> {
                            // The stories and stats pages get only the team name, with no
                            // navigation controller.
                            StoriesPage(header)
                        }
                        4-> {
                            StatsPage(header)
                        }
                    }
                }
            },
            innerPadding = PaddingValues()
        )
    }
}
