/*
 * Pairs a nullable highlight list, empty by default, with an optional message.
 */
package com.calsarel.cricradio.domin.model.highlights_data_response

data class MatchHighlightsResponse(
    val highlights: List<Highlight>? = emptyList(),
    val message: String? = null
)
