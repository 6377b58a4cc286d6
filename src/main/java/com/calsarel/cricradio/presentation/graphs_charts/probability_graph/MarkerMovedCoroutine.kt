/*
 * Builds a suspend block that, each time it runs, reads the current marker x and the processed
 * data map. It then passes the GraphDisplayData that getDataForEntry finds for that x to
 * onMarkerMoved.
 */
package com.calsarel.cricradio.presentation.graphs_charts.probability_graph

import androidx.compose.runtime.MutableState
import com.calsarel.cricradio.domin.model.graph.GraphDisplayData
import kotlinx.coroutines.CoroutineScope

private fun markerMovedCoroutine(
    markerXPosition: MutableState<Float?>,
    processedData: MutableState<Map<Float, GraphDisplayData>>,
    onMarkerMoved: (GraphDisplayData) -> Unit
): suspend CoroutineScope.() -> Unit {
    return {
        // A null marker position ends the block without any lookup or callback.
        markerXPosition.value?.let { markerX ->
            // Only report the marker when data exists for its position
            getDataForEntry(markerX, processedData.value)?.let { data ->
                onMarkerMoved(data)
            }
        }
    }
}
