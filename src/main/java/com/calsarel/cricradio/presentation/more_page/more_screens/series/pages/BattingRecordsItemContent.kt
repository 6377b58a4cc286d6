/*
 * Adds one lazy-list item per batting record, each drawn by RecordsRow, with no explicit item
 * keys.
 */
package com.calsarel.cricradio.presentation.more_page.more_screens.series.pages

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items

fun LazyListScope.battingRecordsItems(records: List<GenericRecord>) {
    items(records) { genericRecord ->
        RecordsRow(genericRecord)
    }
}
