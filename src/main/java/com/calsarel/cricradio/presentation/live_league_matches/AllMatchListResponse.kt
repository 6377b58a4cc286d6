/*
 * UI state for the paged match list: loading flag, accumulated cards, error text, end-of-list flag
 * and current page.
 */
package com.calsarel.cricradio.presentation.live_league_matches

import com.calsarel.cricradio.domin.model.score_cards.HomeScoreCardData

data class AllMatchListResponse(
    var isLoading: Boolean = false,
    var data: List<HomeScoreCardData>? = null,
    var error:String? = null,
    val endReached: Boolean = false,
    val page: Int = 1,
)
