/*
 * Immutable UI state for the players' runs sheet: loading flag, response data, or error text.
 */
package com.calsarel.cricradio.presentation.common.bottom_sheets.players_4_or_6s

import com.calsarel.cricradio.data.di.dto.players4or6s.Players4or6sResponseData

data class PlayersRunsData(val isLoading: Boolean? = null, val data: Players4or6sResponseData? = null, val error: String? = null)
