/*
 * Wraps lineSeriesBuilder in a producer transaction that adds one line layer, for updateChartModel
 * to run.
 */
package com.calsarel.cricradio.presentation.graphs_charts.probability_graph

import com.patrykandpatrick.vico.core.cartesian.data.CartesianChartModelProducer
import com.patrykandpatrick.vico.core.cartesian.data.lineSeries

internal fun transactionLambda(linesGroups: List<List<FloatEntry>>): CartesianChartModelProducer.Transaction.() -> Unit {
    return {
        lineSeries(lineSeriesBuilder(linesGroups))
    }
}
