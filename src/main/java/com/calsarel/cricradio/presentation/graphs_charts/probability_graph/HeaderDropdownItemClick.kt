/*
 * Builds the click handler for one header dropdown item: it stores the item's text, closes the
 * menu and reports the item's position in screens.
 */
package com.calsarel.cricradio.presentation.graphs_charts.probability_graph

import androidx.compose.runtime.MutableState

private fun headerDropdownItemClick(
    item: String,
    onSelectedChange: (Int) -> Unit,
    screens: Array<String>,
    selectedText: MutableState<String>,
    expanded: MutableState<Boolean>
): () -> Unit {
    return {
        selectedText.value = item
        expanded.value = false
        // indexOf returns -1 when the item is absent from screens, and the first index when the
        // item appears twice.
        onSelectedChange(screens.indexOf(selectedText.value))
    }
}
