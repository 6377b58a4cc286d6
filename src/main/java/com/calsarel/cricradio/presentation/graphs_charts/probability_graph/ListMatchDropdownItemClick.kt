/*
 * Builds the click handler for a match list item: it stores the chosen text, closes the menu and
 * reports nothing else.
 */
package com.calsarel.cricradio.presentation.graphs_charts.probability_graph

import androidx.compose.runtime.MutableState

private fun listMatchDropdownItemClick(
    item: String,
    selectedText: MutableState<String>,
    expanded: MutableState<Boolean>
): () -> Unit {
    return {
        selectedText.value = item
        expanded.value = false
    }
}
