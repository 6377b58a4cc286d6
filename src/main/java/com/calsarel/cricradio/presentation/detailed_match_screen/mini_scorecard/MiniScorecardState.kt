/*
 * Holds the mini scorecard's loading flag, last loaded data and error message, all empty by
 * default.
 */
package com.calsarel.cricradio.presentation.detailed_match_screen.mini_scorecard

import com.calsarel.cricradio.domin.model.live_score_card_data.MiniScorecardData

data class MiniScorecardState (
    val isLoading : Boolean = false,
    val data : MiniScorecardData? = null,
    val error : String? = null
)
