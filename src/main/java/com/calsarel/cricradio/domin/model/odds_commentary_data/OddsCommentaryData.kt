/*
 * Wraps a list of per-over commentary entries in one object.
 */
package com.calsarel.cricradio.domin.model.odds_commentary_data

data class OddsCommentaryData(
    val data: List<OddsOverCommentary>
)
