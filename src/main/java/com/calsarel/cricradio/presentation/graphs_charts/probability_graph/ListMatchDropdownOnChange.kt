/*
 * Holds a private string callback with an empty body, so any text is ignored.
 */
package com.calsarel.cricradio.presentation.graphs_charts.probability_graph

private val listMatchDropdownOnChange: (String) -> Unit = {

}
