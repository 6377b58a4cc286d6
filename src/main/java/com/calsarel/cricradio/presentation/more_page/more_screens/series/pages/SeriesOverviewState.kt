/*
 * Screen state for a series overview: loading flag, loaded overview, and error text.
 */
package com.calsarel.cricradio.presentation.more_page.more_screens.series.pages

import com.calsarel.cricradio.domin.model.series_overview.SeriesOverview

data class SeriesOverviewState(
    val isLoading : Boolean = false,
    val seriesOverview : SeriesOverview? = null,
    val error : String? = null
)
