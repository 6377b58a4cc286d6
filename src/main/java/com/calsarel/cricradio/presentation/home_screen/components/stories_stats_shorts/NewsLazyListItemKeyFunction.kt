/*
 * Adapts a key lambda taking a position and a News item into a position-only key function for lazy
 * lists.
 */
package com.calsarel.cricradio.presentation.home_screen.components.stories_stats_shorts

import com.calsarel.cricradio.domin.model.home_news.News

private class NewsLazyListItemKeyFunction(
    private val key: (Int, News) -> Any,
    private val items: List<News>
) : (Int) -> Any {
    override fun invoke(p1: Int): Any {
        return key(p1, items[p1])
    }
}
