/*
 * Immutable state for paged match results: page starts at 1, and data stays null until matches
 * load.
 */
package com.calsarel.cricradio.presentation.more_page.more_screens.result

import com.calsarel.cricradio.data.di.dto.result_data_dto.Match

data class ResultPageResponseState(
    val isLoading: Boolean = false,
    val data: List<Match>? = null,
    val error: String? = null,
    val page: Int = 1,
    val endReached : Boolean = false
)
