/*
 * Screen state for a record list: loading flag, error text, rows.
 */
package com.calsarel.cricradio.presentation.more_page.more_screens.series.pages

data class RecordState(
    val isLoading : Boolean = false,
    val error :String? = null,
    val data : List<GenericRecord>? = null
)
