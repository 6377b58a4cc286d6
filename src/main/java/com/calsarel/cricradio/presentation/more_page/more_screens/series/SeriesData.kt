/*
 * Holds one series entry's text fields, and each field defaults to an empty string when omitted.
 */
package com.calsarel.cricradio.presentation.more_page.more_screens.series

data class SeriesData(
    val series: String = "",
    val key: String = "",
    val shortName: String = "",
    val startDate: String = "",
    val endDate: String = "",
    val month: String = "",
    val year: String = ""
)
