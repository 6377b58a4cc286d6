/*
 * Turns each group of entries into one line series, logging the x and y values of every group
 * first.
 */
package com.calsarel.cricradio.presentation.graphs_charts.probability_graph

import android.util.Log
import com.patrykandpatrick.vico.core.cartesian.data.LineCartesianLayerModel

internal fun lineSeriesBuilder(linesGroups: List<List<FloatEntry>>): LineCartesianLayerModel.BuilderScope.() -> Unit {
    return {
        linesGroups.map {
            Log.d("GRAPH_TAG_DEBUG", "linesGroups X: ${it.map { it.x }}, size: ${it.map { it.x }.size}")
            Log.d("GRAPH_TAG_DEBUG", "linesGroups Y: ${it.map { it.y }}, size: ${it.map { it.y }.size}")

            // Both lists come from the same entries in the same order, so x and y always have
            // equal length; an empty group gives an empty series.
            series(it.map { it.x }, it.map { it.y })

        }
    }
}
