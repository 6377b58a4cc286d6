/*
 * Suspend function object that emits exactly one empty runs-alert list to the collector passed in,
 * then returns without emitting anything further.
 */
package com.calsarel.cricradio.data.repsitory

import com.calsarel.cricradio.presentation.common.bottom_sheets.prob_alert.alerts.model.datastore.runs_alerts.RunsProbabilityAlert
import kotlinx.coroutines.flow.FlowCollector

internal class RefreshRunsAlertsEmptyCollector : suspend (FlowCollector<List<RunsProbabilityAlert>>) -> Unit {
    override suspend fun invoke(flowCollector: FlowCollector<List<RunsProbabilityAlert>>) {
        flowCollector.emit(emptyList())
    }
}
