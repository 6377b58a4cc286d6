/*
 * Shows news stories for a series tag in a horizontal pager. The tag view model loads the stories
 * whenever the tag changes. The pager starts at the stories index held by the shared pager view
 * model and reports each page it settles on back to it.
 */
package com.calsarel.cricradio.presentation.more_page.more_screens.series.pages

import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.calsarel.cricradio.presentation.common.pager_viewmodel.PagerViewModel
import com.calsarel.cricradio.presentation.full_sss.stories.FullStoriesDisplay

@Composable
fun StoriesPage(
    tag: String,
    pagerViewModel: PagerViewModel = hiltViewModel(),
    viewModel: FullStoriesTagViewModel = hiltViewModel(),
) {

    val data = viewModel.response.collectAsStateWithLifecycle().value.news

    val items = data.let {
        it?.homeNews
    }

    LaunchedEffect(tag) {
        viewModel.getStories(tag = tag)
    }

    // The page count follows the loaded list, so it is 0 until stories arrive. The initial page is
    // read only when the pager state is first created.
    val pagerState = rememberPagerState(initialPage = pagerViewModel.initialStoriesPage.collectAsState().value, pageCount = { items?.size ?: 0 })

    // This also runs once on first composition, so the starting page is reported as well. It is
    // reported under the STORIES_INDEX key.
    LaunchedEffect(pagerState.currentPage) {
        pagerViewModel.updateInitialPage(pagerState.currentPage, "STORIES_INDEX")
    }

    FullStoriesDisplay(
        list = items,
        newsPagerState = pagerState,
        onClick = {},
    )
}
