/*
 * Renders one header dropdown item's label as Text in the given style.
 */
package com.calsarel.cricradio.presentation.graphs_charts.probability_graph

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.TextStyle

@Composable
private fun headerDropdownItemText(item: String, textStyle: TextStyle) {
    Text(text = item, style = textStyle)
}
