/*
 * Immutable snapshot of a paged odds-commentary list; defaults (page 1, null items, no error)
 * describe the state before any load.
 */
package com.calsarel.cricradio.presentation.detailed_match_screen.screens.commentary_pages.probability_page

import com.calsarel.cricradio.domin.model.odds_commentary_data.OddsOverCommentary

data class ProbabilityCommentaryState(
    val isLoading: Boolean = false,
    val error: String? = null,
    val oddsCommentaryData: List<OddsOverCommentary>?=null,
    val endReached: Boolean = false,
    val page: Int = 1,
)
