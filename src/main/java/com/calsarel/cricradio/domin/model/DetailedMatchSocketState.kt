package com.calsarel.cricradio.domin.model

import com.calsarel.cricradio.domin.model.detailed_match_data.FullMatchDetails

/**
 * Loading, data and error state for detailed match socket data.
 */
data class DetailedMatchSocketState(
    val isLoading: Boolean = false,
    val data: FullMatchDetails? = null,
    val error: Exception? = null
)
