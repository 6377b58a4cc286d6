package com.calsarel.cricradio.presentation.more_page.more_screens.series.pages

/**
 * One cell of a records row: the column label and the value shown under it.
 */
data class LabelValuePair(
    val label: String,
    val value: String
)
