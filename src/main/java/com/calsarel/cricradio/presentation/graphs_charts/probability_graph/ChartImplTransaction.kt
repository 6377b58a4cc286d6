package com.calsarel.cricradio.presentation.graphs_charts.probability_graph

import com.patrykandpatrick.vico.core.cartesian.data.CartesianChartModelProducer
import kotlinx.coroutines.CoroutineScope

private fun chartImplTransaction(
    modelProducer: CartesianChartModelProducer,
    linesGroups: List<List<FloatEntry>>
): suspend CoroutineScope.() -> Boolean {
    // The lambda passes on the Boolean from tryRunTransaction unchanged.
    return {
        modelProducer.tryRunTransaction(transactionLambda(linesGroups))
    }
}
