/*
 * Sends groups of float entries to a Vico CartesianChartModelProducer. updateChartModel makes the
 * private builder's suspend lambda and runs it with the current coroutine scope as its receiver.
 * The lambda passes the transaction from transactionLambda to tryRunTransaction.
 */
package com.calsarel.cricradio.presentation.graphs_charts.probability_graph

import com.patrykandpatrick.vico.core.cartesian.data.CartesianChartModelProducer
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope

private fun chartImplTransaction(
    modelProducer: CartesianChartModelProducer,
    linesGroups: List<List<FloatEntry>>
): suspend CoroutineScope.() -> Boolean {
    // The Boolean result is whatever tryRunTransaction reports for this update.
    return {
        modelProducer.tryRunTransaction(transactionLambda(linesGroups))
    }
}

/**
 * Puts every group of entries into the producer's model as one line series each.
 */
suspend fun updateChartModel(
    modelProducer: CartesianChartModelProducer,
    linesGroups: List<List<FloatEntry>>
): Boolean = coroutineScope { chartImplTransaction(modelProducer, linesGroups)(this) }
