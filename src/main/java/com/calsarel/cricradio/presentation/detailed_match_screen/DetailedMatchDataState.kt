/*
 * Immutable screen state that starts idle, with no details and no error.
 */
package com.calsarel.cricradio.presentation.detailed_match_screen

import com.calsarel.cricradio.domin.model.detailed_match_data.FullMatchDetails

data class DetailedMatchDataState(
    val isLoading: Boolean = false,
    val fullMatchDetails: FullMatchDetails? = null,
    val errorMessage: String? = null
)
