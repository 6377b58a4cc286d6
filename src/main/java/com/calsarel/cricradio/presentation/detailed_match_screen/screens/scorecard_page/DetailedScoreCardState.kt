/*
 * Bundles the loading flag, the fetched scorecard and the error text into one immutable screen
 * state.
 */
package com.calsarel.cricradio.presentation.detailed_match_screen.screens.scorecard_page

import com.calsarel.cricradio.data.remote.mappers.DetailedScoreCard

data class DetailedScoreCardState(
    val isLoading: Boolean = false,
    val detailedScoreCard: DetailedScoreCard? = null,
    val error: String? = null
)
