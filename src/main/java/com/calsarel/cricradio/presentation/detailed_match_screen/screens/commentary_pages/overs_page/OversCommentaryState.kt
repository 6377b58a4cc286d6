/*
 * Paged overs-commentary screen state: loaded items, loading and error fields, a page number
 * starting at 1, and an end-of-paging flag.
 */
package com.calsarel.cricradio.presentation.detailed_match_screen.screens.commentary_pages.overs_page

import com.calsarel.cricradio.domin.model.odds_commentary_data.OddsOverCommentary

data class OversCommentaryState(
    val isLoading: Boolean = false,
    val error: String? = null,
    val oddsCommentaryData: List<OddsOverCommentary>? = null,
    val endReached: Boolean = false,
    val page: Int = 1,



)
