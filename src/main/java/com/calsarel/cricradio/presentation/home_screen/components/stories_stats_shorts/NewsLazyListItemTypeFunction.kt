/*
 * Content-type function for news rows that always reports no type.
 */
package com.calsarel.cricradio.presentation.home_screen.components.stories_stats_shorts

import com.calsarel.cricradio.domin.model.home_news.News

private class NewsLazyListItemTypeFunction(private val items: List<News>) : (Int) -> Any? {
    override fun invoke(p1: Int): Any? {
        // Items carry no content type
        items[p1]
        // items[p1] is still read first, so a position beyond the list throws instead of returning
        // null.
        return null
    }
}
