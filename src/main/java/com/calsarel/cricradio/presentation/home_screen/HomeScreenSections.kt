/*
 * Building blocks of the home screen: a scroll-position interface over list and grid states, small
 * wrappers that start the arrow delay and the sign-up sheet, the sign-up sheet body, and two
 * lambdas used as the collapsing header and body. The header draws the match-card carousel. The
 * body draws the tab bar and a horizontal pager. The tab bar is given the same PagerState as the
 * pager, along with its current page, so both follow one index.
 */
package com.calsarel.cricradio.presentation.home_screen

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerState
import androidx.compose.material3.SheetState
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.navigation.NavController
import com.calsarel.cricradio.domin.model.PagerHeader
import com.calsarel.cricradio.presentation.home_screen.components.home_match_card.NewMatchesScoreCardsPager
import com.calsarel.cricradio.presentation.home_screen.components.home_sss_pager.PagerHeadersBar
import com.calsarel.cricradio.presentation.home_screen.components.stories_stats_shorts.HomeShortsPage
import com.calsarel.cricradio.presentation.home_screen.components.stories_stats_shorts.HomeStatsPage
import com.calsarel.cricradio.presentation.home_screen.components.stories_stats_shorts.HomeStoriesPage
import com.calsarel.cricradio.presentation.home_screen.components.stories_stats_shorts.StoriesPaginationViewModel
import com.calsarel.cricradio.presentation.home_screen.components.stories_stats_shorts.StoriesResponseState
import com.calsarel.cricradio.presentation.user_account.UserAccountViewModel
import com.calsarel.cricradio.presentation.user_account.user_profile.UserProfileViewModel
import kotlinx.coroutines.CoroutineScope

/** Scroll position of the home page that is showing, whichever kind of lazy layout it uses. */
sealed interface ScrollState {
    val firstVisibleItemIndex: Int
    val firstVisibleItemScrollOffset: Int
}

/**
 * Neither adapter holds a copy: each property read goes to the wrapped LazyListState or
 * LazyGridState, so every value is current at the moment it is read.
 */
class ListScrollState(private val state: LazyListState) : ScrollState {
    override val firstVisibleItemIndex get() = state.firstVisibleItemIndex
    override val firstVisibleItemScrollOffset get() = state.firstVisibleItemScrollOffset
}

class GridScrollState(private val state: LazyGridState) : ScrollState {
    override val firstVisibleItemIndex get() = state.firstVisibleItemIndex
    override val firstVisibleItemScrollOffset get() = state.firstVisibleItemScrollOffset
}

/**
 * Suspends for as long as ShowArrowAfterDelay.show() does, so it must be called from a coroutine,
 * for example inside a LaunchedEffect.
 */
internal suspend fun showArrowAfterDelay(isShowArrow: MutableState<Boolean>) = ShowArrowAfterDelay(isShowArrow).show()

/**
 * Builds a new ShowSignupSheet for the given flag and calls it at once.
 */
internal fun showSignupSheet(isSignUp: MutableState<Boolean>) = ShowSignupSheet(isSignUp)()

@Composable
internal fun ColumnScope.signupSheetContent(
    showSignupState: MutableState<Boolean>,
    bottomSheetState: SheetState,
    windowInsets: WindowInsets,
    viewModel: UserAccountViewModel,
    snackbarState: SnackbarHostState,
    scope: CoroutineScope,
    userProfileViewModel: UserProfileViewModel,
) {
    // A new BottomSheetContent is built on every recomposition. with() makes it the receiver, so
    // its Content() runs here inside this ColumnScope.
    with(BottomSheetContent(showSignupState, bottomSheetState, windowInsets, viewModel, snackbarState, scope, userProfileViewModel)) {
        Content()
    }
}

/** The match-card carousel above the tabs; it reloads while [refreshCardsState] is set by a pull. */
internal fun collapsingHeader(
    navController: NavController,
    isShowArrowState: MutableState<Boolean>,
    refreshCardsState: MutableState<Boolean>,
): @Composable ColumnScope.(Boolean) -> Unit = {
    NewMatchesScoreCardsPager(navController, refreshCardsState.value)
}

/** The Stories / Stats / Shorts tabs and their pages. */
internal fun collapsingBody(
    headers: List<PagerHeader>,
    pagerState: PagerState,
    navController: NavController,
    storiesScrollState: LazyListState,
    paginatedStoriesState: StoriesResponseState,
    storiesViewModel: StoriesPaginationViewModel,
    statsScrollState: LazyListState,
    shortsScrollState: LazyGridState,
): @Composable ColumnScope.() -> Unit = {
    PagerHeadersBar(headers, pagerState.currentPage, pagerState)
    HorizontalPager(state = pagerState, verticalAlignment = Alignment.Top) { page ->
        when (page) {
            // Page 0 is the paged stories list, fed by the stories view model and its response
            // state.
            0 -> HomeStoriesPage(navController, storiesScrollState, paginatedStoriesState, storiesViewModel)
            // Stats get false as their first argument. Any index other than 0 or 1 falls through
            // to the shorts grid; with three headers, for example, page 2 shows shorts.
            1 -> HomeStatsPage(false, navController, statsScrollState)
            else -> HomeShortsPage(navController, shortsScrollState)
        }
    }
}
