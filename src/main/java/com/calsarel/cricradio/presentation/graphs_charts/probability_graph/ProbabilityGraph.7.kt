package com.calsarel.cricradio.presentation.graphs_charts.probability_graph

import androidx.compose.runtime.MutableState

// Helpers that read and write the state used by the header dropdown box.

private fun readHeaderDropdownExpanded(state: MutableState<Boolean>): Boolean {
    return state.value
}

/**
 * Assigning a Compose MutableState value recomposes every composable that has read it.
 */
fun writeHeaderDropdownExpanded(state: MutableState<Boolean>, value: Boolean) {
    state.value = value
}

fun readHeaderDropdownText(state: MutableState<String>): String {
    return state.value
}
