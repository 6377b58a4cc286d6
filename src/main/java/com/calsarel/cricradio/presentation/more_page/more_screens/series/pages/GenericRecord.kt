/*
 * Holds one row of a record table as up to nine positional label-value pairs, each slot null when
 * absent.
 */
package com.calsarel.cricradio.presentation.more_page.more_screens.series.pages

data class GenericRecord(
    val first: LabelValuePair? = null,
    val second: LabelValuePair? = null,
    val third: LabelValuePair? = null,
    val fourth: LabelValuePair? = null,
    val fifth: LabelValuePair? = null,
    val sixth: LabelValuePair? = null,
    val seventh: LabelValuePair? = null,
    val eighth: LabelValuePair? = null,
    val ninth: LabelValuePair? = null
)
