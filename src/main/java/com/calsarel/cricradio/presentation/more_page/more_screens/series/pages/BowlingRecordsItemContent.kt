/*
 * Adds one lazy-list item per bowling record, each drawn by RecordsRow, with no explicit item
 * keys.
 */
package com.calsarel.cricradio.presentation.more_page.more_screens.series.pages

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items

fun LazyListScope.bowlingRecordsItems(records: List<GenericRecord>) {
    items(records) { genericRecord ->
        RecordsRow(genericRecord)
    }
}
