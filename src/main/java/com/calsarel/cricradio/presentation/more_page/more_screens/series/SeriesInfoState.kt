/*
 * Holds the screen state for a series info request: a loading flag, the result, or an error
 * message.
 */
package com.calsarel.cricradio.presentation.more_page.more_screens.series

import com.calsarel.cricradio.data.di.dto.series_info_data.SeriesInfoDto

data class SeriesInfoState(
    val isLoading: Boolean = false,
    val seriesInfo: SeriesInfoDto? = null,
    val error: String? = null
)
