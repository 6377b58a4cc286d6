/*
 * Builds the home screen: a modal navigation drawer wraps a scaffold whose body is a three-tab
 * pager of stories, stats and shorts, with sign-up, bottom-sheet, snackbar and pull-to-refresh
 * state created here and passed down. Pager state, scroll states and flags are held at this level
 * and handed to HomeScreenContent, so the tabs and the drawer share the same objects. Once the
 * pager settles on a tab, that tab's list or grid becomes the active scroll state. Its first
 * visible item index and offset are then reported to the collapsing layout view model each time
 * they or the page change.
 */
package com.calsarel.cricradio.presentation.home_screen

import android.util.Log
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material3.BottomSheetDefaults
import androidx.compose.material3.DrawerValue
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.rememberBottomSheetScaffoldState
import androidx.compose.material3.rememberDrawerState
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.material3.pulltorefresh.rememberPullToRefreshState
import androidx.compose.runtime.*
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import com.calsarel.cricradio.R
import com.calsarel.cricradio.domin.model.PagerHeader
import com.calsarel.cricradio.logScreenAnalyticsEvent
import com.calsarel.cricradio.presentation.common.base_components.custom_collapsing_layout.CollapsingLayoutViewModel
import com.calsarel.cricradio.presentation.common.base_components.custom_modal_nav_drawer.CustomModalNavigationDrawer
import com.calsarel.cricradio.presentation.common.base_components.custom_scaffold.CustomScaffold
import com.calsarel.cricradio.presentation.common.base_components.side_drawer.ModalNavigationDrawerScreen
import com.calsarel.cricradio.presentation.home_screen.components.stories_stats_shorts.StoriesPaginationViewModel
import com.calsarel.cricradio.presentation.home_screen.components.stories_stats_shorts.StoriesResponseState
import com.calsarel.cricradio.presentation.user_account.UserAccountViewModel
import com.calsarel.cricradio.presentation.user_account.user_profile.UserProfileViewModel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.serialization.InternalSerializationApi

@InternalSerializationApi
@Composable
fun HomeScreen(
    navController: NavController,
    paginatedStoriesState: StoriesResponseState,
    storiesViewModel: StoriesPaginationViewModel,
    viewModel: UserAccountViewModel = hiltViewModel(),
    userProfileViewModel: UserProfileViewModel = hiltViewModel(),
    collapsingLayoutViewModel: CollapsingLayoutViewModel = hiltViewModel(),
) {
    val context = LocalContext.current
    // Keyed on Unit, so the screen analytics event is logged once each time HomeScreen enters
    // composition, not on every recomposition.
    LaunchedEffect(Unit) {
        logScreenAnalyticsEvent(context, "Home_Screen")
    }
    // The collected login flag is passed to the drawer content, which recomposes when the flag
    // changes.
    val isLoggedIn by viewModel.isLoggedIn.collectAsState()
    val drawerState = rememberDrawerState(initialValue = DrawerValue.Closed)

    val headers = mutableListOf(
        PagerHeader(R.string.stories),
        PagerHeader(R.string.status),
        PagerHeader(R.string.shorts),
    )
    // The page count is read from headers, so the pager has three pages, indexed 0 to 2.
    val pagerState = rememberPagerState(initialPage = 0) {
        headers.size
    }

    val isHandled = remember { mutableStateOf(false) }

    // Insets drop to zero only while isHandled is true; otherwise the bottom sheet uses the
    // default window insets.
    val windowInsets = if (isHandled.value) WindowInsets(0, 0, 0, 0)
    else BottomSheetDefaults.windowInsets

    // Skipping the partially expanded state means the sheet is either hidden or fully expanded.
    val sheetState = rememberModalBottomSheetState(
        skipPartiallyExpanded = true
    )

    val isSignUp = remember { mutableStateOf(false) }
    val isRefreshList = remember { mutableStateOf(false) }

    // Re-runs whenever isSignUp changes, and closes the drawer only when it becomes true.
    LaunchedEffect(isSignUp.value) {
        if (isSignUp.value) {
            drawerState.close()
        }
    }

    val scope = rememberCoroutineScope()
    // This one SnackbarHostState is shared by the bottom sheet scaffold and HomeScreenContent, so
    // both show snackbars through the same host.
    val snackbarHostState = remember { SnackbarHostState() }
    val bottomSheetScaffoldState = rememberBottomSheetScaffoldState(
        snackbarHostState = snackbarHostState
    )
    val pullRefreshState = rememberPullToRefreshState()

    // The effect exists only while refreshing. After endRefresh clears isRefreshing, it leaves
    // composition, so the next pull starts it again. Each pull holds isRefreshList true for 1000
    // ms.
    if (pullRefreshState.isRefreshing) {
        LaunchedEffect(true) {
            isRefreshList.value = true
            delay(1000)
            isRefreshList.value = false
            pullRefreshState.endRefresh()
        }
    }

    val isShowArrow = remember { mutableStateOf(false) }

    // Keyed on Unit, so the arrow delay is started at most once per composition. It runs in the
    // remembered scope, which lives as long as HomeScreen stays composed.
    LaunchedEffect(Unit) {
        if (isShowArrow.value.not()) {
            scope.launch {
                showArrowAfterDelay(isShowArrow)
            }
        }
    }

    // Each tab keeps its own scroll state here, so its position survives page switches and can be
    // read below.
    val storiesScrollState = rememberLazyListState()
    val statsScrollState = rememberLazyListState()
    val shortsScrollState = androidx.compose.foundation.lazy.grid.rememberLazyGridState()


    // Starts on the stories list, matching the pager's initial page 0.
    val activeScrollState = remember { mutableStateOf<ScrollState>(ListScrollState(storiesScrollState)) }

    // settledPage only changes after a swipe or scroll animation finishes, so the active scroll
    // state does not flicker between tabs mid-swipe.
    val currentPage = pagerState.settledPage

    // Update active scroll state based on current page
    LaunchedEffect(currentPage) {
        // Page 0 maps to stories, 1 to stats and 2 to the shorts grid. Any other index throws,
        // which the three-page count rules out.
        activeScrollState.value = when (currentPage) {
            0 -> ListScrollState(storiesScrollState)
            1 -> ListScrollState(statsScrollState)
            2 -> GridScrollState(shortsScrollState)
            else -> throw IllegalArgumentException("Invalid page index")
        }
    }

    // Use derivedStateOf for performance optimization
    val firstVisibleItemIndex = remember(activeScrollState.value) {
        // The remember key is the active state object, so a new derived state is built whenever
        // the page switches. It then tracks the new tab's list or grid instead of the old one.
        derivedStateOf {
            activeScrollState.value.firstVisibleItemIndex
        }
    }
    val firstVisibleItemScrollOffset = remember(activeScrollState.value) {
        derivedStateOf {
            activeScrollState.value.firstVisibleItemScrollOffset
        }
    }

    // Reports the scroll position of the active page to the collapsing layout
    LaunchedEffect(
        key1 = firstVisibleItemIndex.value,
        key2 = firstVisibleItemScrollOffset.value,
        key3 = currentPage
    ) {
        // The currentPage key makes this rerun on a tab switch even when index and offset match.
        // For example, going from stories at (0, 0) to stats at (0, 0) still reports the position.
        collapsingLayoutViewModel.updateIsAtTop(
            firstVisibleItemIndex.value,
            firstVisibleItemScrollOffset.value
        )

        Log.d(
            "LAYOUT_TEST",
            "home -> firstVisibleItemIndex: ${firstVisibleItemIndex.value}, firstVisibleItemScrollOffset: ${firstVisibleItemScrollOffset.value}"
        )
    }




    // The drawer's onSign passes isSignUp to showSignupSheet. If that flag turns true, the effect
    // above closes the drawer. HomeScreenContent returns a function of the padding, which is
    // invoked with the scaffold's innerPadding.
    CustomModalNavigationDrawer(
        modifier = Modifier,
        drawerState = drawerState,
        content = {
            CustomScaffold(
                drawerState = drawerState,
                navController = navController,
                scrollable = false
            ) { innerPadding ->
                HomeScreenContent(
                    scaffoldState = bottomSheetScaffoldState,
                    showSignupState = isSignUp,
                    bottomSheetState = sheetState,
                    windowInsets = windowInsets,
                    viewModel = viewModel,
                    snackbarState = snackbarHostState,
                    scope = scope,
                    userProfileViewModel = userProfileViewModel,
                    pullToRefreshState = pullRefreshState,
                    collapsingLayoutViewModel = collapsingLayoutViewModel,
                    isShowArrowState = isShowArrow,
                    navController = navController,
                    refreshCardsState = isRefreshList,
                    headers = headers,
                    pagerState = pagerState,
                    storiesScrollState = storiesScrollState,
                    paginatedStoriesState = paginatedStoriesState,
                    storiesViewModel = storiesViewModel,
                    statsScrollState = statsScrollState,
                    shortsScrollState = shortsScrollState,
                )(innerPadding)
            }
        },
        drawerContent = {
            ModalNavigationDrawerScreen(
                isLoggedIn = isLoggedIn,
                navController = navController,
                onSign = { showSignupSheet(isSignUp) },
                viewModel = userProfileViewModel
            )
        })
}
