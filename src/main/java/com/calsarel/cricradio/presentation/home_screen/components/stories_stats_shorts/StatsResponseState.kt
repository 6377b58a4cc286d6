/*
 * Immutable state for paged stats; page starts at 1 and stats stays null until the first
 * successful load.
 */
package com.calsarel.cricradio.presentation.home_screen.components.stories_stats_shorts

import com.calsarel.cricradio.domin.model.home_stats.StatData

data class StatsResponseState(
    val isLoading: Boolean = false,
    val stats: List<StatData>? = null,
    val error: String? = null,
    val endReached: Boolean = false,
    val page: Int = 1,
    val timedOut: Boolean = true

)
