/*
 * Same shape for bowler stats, with isError carrying the error message text.
 */
package com.calsarel.cricradio.presentation.common.bottom_sheets.player_stats

import com.calsarel.cricradio.domin.model.bowler_stats_response.PlayerStatsBowlerResponse

data class BowlerResponseState(
    val isLoading: Boolean? = null,
    val data: PlayerStatsBowlerResponse? = null,
    val isError: String? = null
)
