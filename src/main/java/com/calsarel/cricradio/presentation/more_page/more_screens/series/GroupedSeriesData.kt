/*
 * Pairs one calendar month with the series entries grouped under it.
 */
package com.calsarel.cricradio.presentation.more_page.more_screens.series

import java.time.YearMonth

data class GroupedSeriesData(
    val month: YearMonth,
    val seriesData: List<SeriesData>
)
