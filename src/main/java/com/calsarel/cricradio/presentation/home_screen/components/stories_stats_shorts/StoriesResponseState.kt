/*
 * Immutable state for the stories list; the defaults mean no news yet, page 1, and timedOut still
 * true.
 */
package com.calsarel.cricradio.presentation.home_screen.components.stories_stats_shorts

import com.calsarel.cricradio.domin.model.home_news.News

data class StoriesResponseState(

    val isLoading: Boolean =false,
    val news: List<News>? = null,
    val error: String? = null,
    val endReached: Boolean = false,
    val page: Int = 1,
    val timedOut: Boolean = true
)
