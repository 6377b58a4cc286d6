/*
 * Snapshot of a paged score-card list: the cards accumulated so far, loading and error status,
 * whether paging is exhausted, and the current page number.
 */
package com.calsarel.cricradio.presentation.more_page.more_screens.series

import com.calsarel.cricradio.domin.model.score_cards.HomeScoreCardData

data class AllSeriesMatchesState(
val isLoading: Boolean = false,
val homeScoreCards: List<HomeScoreCardData>? = null,
val error: String? = null,
    val endReached: Boolean = false,
    val page: Int = 1

)
