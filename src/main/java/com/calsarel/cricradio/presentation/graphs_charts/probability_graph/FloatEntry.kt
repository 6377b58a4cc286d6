/*
 * A single x/y point stored as floats, both defaulting to zero.
 */
package com.calsarel.cricradio.presentation.graphs_charts.probability_graph

data class FloatEntry(
    val x: Float = 0f,
    val y: Float = 0f
)
