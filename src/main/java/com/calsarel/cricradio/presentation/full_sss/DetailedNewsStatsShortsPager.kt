/*
 * Shows a full-screen, three-page horizontal pager of stories, stats and shorts beneath a header
 * bar that slides in and hides itself. The pager opens on the view model's initialHorizontalPage,
 * logs a content-view event on each page change and hands the same view model to every page.
 * Header visibility lives in showTabs: a timed effect clears it, and taps on the pager or the
 * stories page's click callback set it again, which restarts the timer.
 */
package com.calsarel.cricradio.presentation.full_sss

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.Spring
import androidx.compose.animation.core.spring
import androidx.compose.animation.core.tween
import androidx.compose.animation.shrinkVertically
import androidx.compose.animation.slideInVertically
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalContext
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import com.calsarel.cricradio.R
import com.calsarel.cricradio.domin.model.PagerHeader
import com.calsarel.cricradio.logMeta
import com.calsarel.cricradio.presentation.common.pager_viewmodel.PagerViewModel
import com.calsarel.cricradio.presentation.common.ui.theme.spacing
import com.calsarel.cricradio.presentation.full_sss.shorts.FullShorts
import com.calsarel.cricradio.presentation.full_sss.stats.FullStats
import com.calsarel.cricradio.presentation.full_sss.stories.FullStories
import com.calsarel.cricradio.presentation.home_screen.components.home_sss_pager.CustomPagerHeadersBar
import kotlinx.coroutines.delay

@Composable
fun DetailedNewsStatsShortsPager(
    navController: NavController,
    pagerViewModel: PagerViewModel = hiltViewModel(),
) {
    // The list is rebuilt on every recomposition; only its size of three sets the page count, and
    // its order must match the page indexes 0, 1 and 2 handled below.
    val topPagerHeaders = mutableListOf(
        PagerHeader(R.string.stories),
        PagerHeader(R.string.status),
        PagerHeader(R.string.shorts)
    )

    val initialPage by pagerViewModel.initialHorizontalPage.collectAsState()
    // initialPage is read only when the pager state is first remembered, so later emissions of the
    // flow do not move the pager.
    val topPagerState = rememberPagerState(initialPage = initialPage, pageCount = { topPagerHeaders.size })

    val context = LocalContext.current
    // Keyed on currentPage, so the event is logged on entry and again every time the current page
    // index changes.
    LaunchedEffect(topPagerState.currentPage) {
        logMeta("fb_mobile_content_view", context)
    }


    val showTabs = remember { mutableStateOf(true) }
    // The 4000 ms value is one of the hide effect's keys, so changing it restarts the countdown.
    val delayTimeOnHideTabsInMillis = remember { mutableLongStateOf(4000L)}


    // Hide the tabs after a delay; restarts whenever visibility, delay or scrolling changes
    LaunchedEffect(showTabs.value, delayTimeOnHideTabsInMillis.longValue, topPagerState.isScrollInProgress) {
        // Any key change while visible cancels the pending wait and starts a full one, e.g. a
        // swipe beginning at 3 s pushes hiding to 7 s.
        if (showTabs.value) {
            delay(delayTimeOnHideTabsInMillis.longValue)
            // Clearing the flag relaunches the effect, which then finds the tabs hidden and
            // returns at once.
            showTabs.value = false
        }
    }

    Column(
        modifier = Modifier
    ) {

        AnimatedVisibility(
            visible = showTabs.value,
            enter = slideInVertically(
                animationSpec = spring(
                    stiffness = Spring.StiffnessLow,
                    dampingRatio = Spring.DampingRatioMediumBouncy,
                )
            ),
            exit = shrinkVertically(tween(500))
        ) {
            // The header bar's back action pops this screen off the navigation stack.
            CustomPagerHeadersBar(topPagerHeaders, topPagerState.currentPage, topPagerState, {navController.popBackStack()})
            Spacer(modifier = Modifier.Companion.height(MaterialTheme.spacing.medium))
        }


        HorizontalPager(
            state = topPagerState,
            userScrollEnabled = true,
            modifier = Modifier
                .fillMaxSize()
                .pointerInput(Unit) { detectTapGestures(
                    onTap = {showTabs.value = true},
                ) }
        ) { page ->
            when (page) {
                // remember keeps one lambda instance across recompositions of this page.
                0 -> FullStories(pagerViewModel = pagerViewModel, onClick = remember {
                    {
                        showTabs.value = true
                    }
                })

                1 -> FullStats(pagerViewModel)
                2 -> FullShorts(pagerViewModel)

            }
        }
    }
}
