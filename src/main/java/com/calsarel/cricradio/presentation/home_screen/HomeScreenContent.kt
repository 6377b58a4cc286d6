/*
 * Renders the home screen from state and view models that the caller supplies. Invoking an
 * instance with the outer padding builds a bottom sheet scaffold: its sheet is the signup content
 * and its main area is a collapsing layout. Every field is read only inside invoke, so the
 * instance keeps references to caller-owned state and holds none of its own. Several objects, such
 * as navController and isShowArrowState, feed both the header and the body, so a change made
 * through one reaches the other on the next recomposition.
 */
package com.calsarel.cricradio.presentation.home_screen

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.foundation.pager.PagerState
import androidx.compose.material3.BottomSheetScaffold
import androidx.compose.material3.BottomSheetScaffoldState
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.SheetState
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.pulltorefresh.PullToRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.navigation.NavController

import com.calsarel.cricradio.domin.model.PagerHeader
import com.calsarel.cricradio.presentation.common.base_components.custom_collapsing_layout.CollapsingLayoutTest
import com.calsarel.cricradio.presentation.common.base_components.custom_collapsing_layout.CollapsingLayoutViewModel
import com.calsarel.cricradio.presentation.home_screen.components.stories_stats_shorts.StoriesPaginationViewModel
import com.calsarel.cricradio.presentation.home_screen.components.stories_stats_shorts.StoriesResponseState
import com.calsarel.cricradio.presentation.user_account.UserAccountViewModel
import com.calsarel.cricradio.presentation.user_account.user_profile.UserProfileViewModel

import kotlinx.coroutines.CoroutineScope

/**
 * The constructor takes state holders rather than plain values, so scroll positions, pager page
 * and flags persist only while the caller keeps passing the same objects; new state objects start
 * again from their initial values.
 */
class HomeScreenContent(
    private val scaffoldState: BottomSheetScaffoldState,
    private val showSignupState: MutableState<Boolean>,
    private val bottomSheetState: SheetState,
    private val windowInsets: WindowInsets,
    private val viewModel: UserAccountViewModel,
    private val snackbarState: SnackbarHostState,
    private val scope: CoroutineScope,
    private val userProfileViewModel: UserProfileViewModel,
    private val pullToRefreshState: PullToRefreshState,
    private val collapsingLayoutViewModel: CollapsingLayoutViewModel,
    private val isShowArrowState: MutableState<Boolean>,
    private val navController: NavController,
    private val refreshCardsState: MutableState<Boolean>,
    private val headers: List<PagerHeader>,
    private val pagerState: PagerState,
    private val storiesScrollState: LazyListState,
    private val paginatedStoriesState: StoriesResponseState,
    private val storiesViewModel: StoriesPaginationViewModel,
    private val statsScrollState: LazyListState,
    private val shortsScrollState: LazyGridState
) {
    /**
     * Because invoke is an operator, an instance is called like a composable function, e.g.
     * homeContent(innerPadding). The padding is not applied to the scaffold itself but forwarded
     * to the collapsing layout.
     */
    @Composable
    operator fun invoke(innerPadding: PaddingValues) {
        // The scaffold is driven by scaffoldState, while the sheet content receives the separate
        // bottomSheetState and showSignupState. The Box hooks the pull-to-refresh nested scroll
        // connection around the collapsing layout, so scroll events from the lists inside it reach
        // pullToRefreshState.
        BottomSheetScaffold(
            sheetContent = {
                signupSheetContent(
                    showSignupState = showSignupState,
                    bottomSheetState = bottomSheetState,
                    windowInsets = windowInsets,
                    viewModel = viewModel,
                    snackbarState = snackbarState,
                    scope = scope,
                    userProfileViewModel = userProfileViewModel
                )
            },
            scaffoldState = scaffoldState,
            containerColor = MaterialTheme.colorScheme.background,
            contentColor = Color.Unspecified,
            content = {
                Box(
                    modifier = Modifier.nestedScroll(
                        pullToRefreshState.nestedScrollConnection
                    ),
                    contentAlignment = Alignment.TopStart
                ) {
                // collapsingHeader and collapsingBody are called here during composition and their
                // results handed to the layout, so they run again whenever invoke recomposes.
                // Reading isShowArrowState.value here makes a change to that flag recompose this
                // scope and pass the new value in, while the header receives the state object
                // itself.
                CollapsingLayoutTest(
                    collapsingLayoutViewModel = collapsingLayoutViewModel,
                    collapsingTop = collapsingHeader(
                        navController = navController,
                        isShowArrowState = isShowArrowState,
                        refreshCardsState = refreshCardsState
                    ),
                    bodyContent = collapsingBody(
                        headers = headers,
                        pagerState = pagerState,
                        navController = navController,
                        storiesScrollState = storiesScrollState,
                        paginatedStoriesState = paginatedStoriesState,
                        storiesViewModel = storiesViewModel,
                        statsScrollState = statsScrollState,
                        shortsScrollState = shortsScrollState
                    ),
                    innerPadding = innerPadding,
                    isShowArrow = isShowArrowState.value
                )
            }
            }
        )
    }
}
