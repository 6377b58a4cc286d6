/*
 * Shows stories for a tag in a pager: a keyed effect asks FullStoriesTagViewModel to load them,
 * and the response's homeNews list feeds FullStoriesDisplay. The pager opens at PagerViewModel's
 * initialStoriesPage and reports each current page back to it under the STORIES_INDEX key.
 */
package com.calsarel.cricradio.presentation.more_page.more_screens.teams.pages

import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.calsarel.cricradio.presentation.common.pager_viewmodel.PagerViewModel
import com.calsarel.cricradio.presentation.full_sss.stories.FullStoriesDisplay
import com.calsarel.cricradio.presentation.more_page.more_screens.series.pages.FullStoriesTagViewModel

@Composable
fun StoriesPage(
    tag: String,
    pagerViewModel: PagerViewModel = hiltViewModel(),
    viewModel: FullStoriesTagViewModel = hiltViewModel()
) {

    LaunchedEffect(tag) {
        viewModel.getStories(tag=tag)
    }
    val response = viewModel.response.collectAsStateWithLifecycle().value

    val news = response.news
    val initialPage = pagerViewModel.initialStoriesPage.collectAsState().value
    // The page count is the homeNews size, or 0 while news or its list is null, so the pager has
    // no pages until stories arrive.
    val pagerState = rememberPagerState(initialPage = initialPage){
        news?.homeNews?.size?:0
    }

    // Keyed on currentPage, so this runs on first composition and again after each page change.
    LaunchedEffect(pagerState.currentPage) {
        pagerViewModel.updateInitialPage(pagerState.currentPage,"STORIES_INDEX")
    }
    FullStoriesDisplay(
        list = news?.homeNews, newsPagerState = pagerState) { }
}
