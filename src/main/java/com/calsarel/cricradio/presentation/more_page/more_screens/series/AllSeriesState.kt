/*
 * Snapshot of a paged series list: the series results loaded so far, loading and error status, end
 * flag and page number.
 */
package com.calsarel.cricradio.presentation.more_page.more_screens.series

import com.calsarel.cricradio.data.di.dto.all_series_dto.Result

data class AllSeriesState(
val isLoading: Boolean = false,
val allSeriesDto: List<Result>? = null,
val error: String? = null,
    val endReached: Boolean = false,
    val page: Int = 1

)
