/*
 * Immutable screen state for match info: loaded data, an error message, or a loading flag.
 */
package com.calsarel.cricradio.presentation.detailed_match_screen.screens.info_page

import com.calsarel.cricradio.data.di.dto.match_info.MatchInfoDto

data class MatchInfoState(
    val matchInfo: MatchInfoDto? = null,
    val error: String? = null,
    val isLoading: Boolean = false
)
