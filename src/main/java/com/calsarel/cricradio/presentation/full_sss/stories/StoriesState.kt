/*
 * Immutable snapshot of the stories screen, starting not loading, empty and timed out.
 */
package com.calsarel.cricradio.presentation.full_sss.stories

import com.calsarel.cricradio.domin.model.home_news.HomeNews

data class StoriesState(
    val isLoading: Boolean = false,
    val news: HomeNews? = null,
    val error: String? = null,
    val timedOut: Boolean = true
)
