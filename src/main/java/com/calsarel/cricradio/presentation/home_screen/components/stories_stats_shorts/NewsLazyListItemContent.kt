/*
 * Lazy-list row content: it looks up the news item at the row position and renders it as a
 * collapsed NewsItem whose tap navigates to the full view at that same position.
 */
package com.calsarel.cricradio.presentation.home_screen.components.stories_stats_shorts

import android.content.Context
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavController
import com.calsarel.cricradio.domin.model.home_news.News

private class NewsLazyListItemContent(
    private val items: List<News>,
    private val context: Context,
    private val navController: NavController
) {
    @Composable
    operator fun invoke(scope: LazyItemScope, p1: Int) {
        // items[p1] throws if p1 lies outside the list, so the row count must come from this same
        // list.
        val item = items[p1]
        // The row position p1 is reused as the navigation index, and list rows are never expanded.
        NewsItem(
            isExpanded = false,
            news = item,
            onClick = NewsLazyListItemClickAction(
                context = context, navController = navController, index = p1
            )
        )
    }
}
