/*
 * Loading, data and error state for the batsman stats sheet; isError holds a message text, not a
 * flag.
 */
package com.calsarel.cricradio.presentation.common.bottom_sheets.player_stats

import com.calsarel.cricradio.domin.model.batsman_stats_response.PlayerStatsBatsmanResponse

data class BatsmanResponseState(
    val isLoading: Boolean? = null,
    val data: PlayerStatsBatsmanResponse? = null,
    val isError: String? = null,
)
