/*
 * UI state for the highlights page: loading flag, loaded items, error text, whether paging ended,
 * and page key.
 */
package com.calsarel.cricradio.presentation.detailed_match_screen.screens.highlights_page

import com.calsarel.cricradio.domin.model.highlights_data_response.Highlight

data class HighlightsData(
    var isLoading : Boolean = false,
    var highlightsData : List<Highlight>? = null,
    var error : String? = null,
    val endReached: Boolean = false,
    val page: Int = 1
)
