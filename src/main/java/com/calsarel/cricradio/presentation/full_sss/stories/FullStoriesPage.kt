/*
 * Shows the stories from FullStoriesViewModel in a vertical pager that opens on the page saved in
 * PagerViewModel. It turns to a story handed over through NonPrimitiveParam and writes each new
 * current page back. FullStoriesDisplay draws each page as an expanded NewsItem and logs a
 * content-view event for that story.
 */
package com.calsarel.cricradio.presentation.full_sss.stories

import android.os.Bundle
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.pager.VerticalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.hilt.navigation.compose.hiltViewModel
import com.calsarel.cricradio.logMeta
import com.calsarel.cricradio.common.NonPrimitiveParam
import com.calsarel.cricradio.domin.model.home_news.News
import com.calsarel.cricradio.presentation.common.pager_viewmodel.PagerViewModel
import com.calsarel.cricradio.presentation.home_screen.components.stories_stats_shorts.NewsItem

@Composable
fun FullStories(
    model: FullStoriesViewModel = hiltViewModel(),
    pagerViewModel: PagerViewModel,
    onClick: ()-> Unit
) {

    val uiState by model.response.collectAsState()
    val listOfStories = uiState.news?.homeNews

    // This is only read when the pager state is first remembered; later changes to the saved page
    // do not move an existing pager.
    val initialPage = pagerViewModel.initialStoriesPage.collectAsState().value

    val newsPagerState = rememberPagerState(
        initialPage = initialPage
    ) {
        // While the list is still null the pager has zero pages, so nothing can be scrolled to
        // yet.
        listOfStories?.size ?: 0
    }

    // A story tapped on Home is handed over under NEWS_PARAM_KEY; once the list is loaded, the pager
    // turns to it.
    LaunchedEffect(listOfStories) {
        // If nothing is stored under the key, or the stored value is not a News, the effect does
        // nothing.
        val tapped = NonPrimitiveParam.params[NonPrimitiveParam.NEWS_PARAM_KEY] as? News ?: return@LaunchedEffect
        // While the list is null the effect returns before the key is removed, so the handed-over
        // story is still there when the effect reruns with the loaded list.
        val index = listOfStories?.indexOfFirst { it.id == tapped.id } ?: return@LaunchedEffect
        // The key is removed even when the story is not found (index -1), so later list changes
        // never jump back to it.
        NonPrimitiveParam.params.remove(NonPrimitiveParam.NEWS_PARAM_KEY)
        if (index >= 0) newsPagerState.scrollToPage(index)
    }

    // Remember the current page so the pager reopens where the user left off
    LaunchedEffect(newsPagerState.currentPage) {
        // Stored under "STORIES_INDEX"; this runs on the first composition and after every page
        // change, including the jump to a tapped story.
        pagerViewModel.updateInitialPage(newsPagerState.currentPage, "STORIES_INDEX")
    }

    FullStoriesDisplay(
        list = listOfStories,
        newsPagerState = newsPagerState,
        onClick = onClick
    )
}



@OptIn(ExperimentalFoundationApi::class)
@Composable
fun FullStoriesDisplay(
    list: List<News>?,
    newsPagerState: PagerState,
    onClick: ()-> Unit

    ) {
    val context = LocalContext.current
    // One Bundle is shared by all pages; each page overwrites the "STORIES" value before logging,
    // so the event carries that page's id.
    val bundle: Bundle = Bundle()

    if (list != null){
        VerticalPager(state = newsPagerState) { page ->
            val homeNews= list[page]

            bundle.putString("STORIES", homeNews.id)
            // This runs whenever a page's content is composed, so one story can be logged more
            // than once.
            logMeta("fb_mobile_content_view", context, bundle)

            Column(
                modifier = Modifier,
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {

                // fillMaxHeight makes the item fill the full height of its pager page.
                NewsItem(Modifier.fillMaxHeight(), news = homeNews, isExpanded = true, pagerState = newsPagerState, onClick = onClick )
            }
        }
    }
}
