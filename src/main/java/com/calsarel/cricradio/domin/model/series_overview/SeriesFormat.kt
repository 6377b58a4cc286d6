/*
 * Pairs a match format with its match count as text and a logo that may be null.
 */
package com.calsarel.cricradio.domin.model.series_overview

data class SeriesFormat(
    val format: String,
    val matchesCount: String,
    val logo: String?
)
