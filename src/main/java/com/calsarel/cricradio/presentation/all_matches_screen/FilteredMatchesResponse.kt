/*
 * Carries one state of a paged, filtered match list, starting at page 1 with nothing loaded and no
 * error.
 */
package com.calsarel.cricradio.presentation.all_matches_screen

import com.calsarel.cricradio.domin.model.score_cards.HomeScoreCardData

data class FilteredMatchesResponse(
    var isLoading: Boolean = false,
    var homeScoreCards: List<HomeScoreCardData>? = null,
    var error: String? = null,
    val endReached: Boolean = false,
    val page: Int = 1,
)
