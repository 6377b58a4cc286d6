/*
 * Suspend function object that emits exactly one empty win-alert list to the collector passed in,
 * then returns without emitting anything further.
 */
package com.calsarel.cricradio.data.repsitory

import com.calsarel.cricradio.presentation.common.bottom_sheets.prob_alert.alerts.model.datastore.win_alerts.WinProbabilityAlert
import kotlinx.coroutines.flow.FlowCollector

internal class RefreshWinAlertsEmptyCollector : suspend (FlowCollector<List<WinProbabilityAlert>>) -> Unit {
    override suspend fun invoke(flowCollector: FlowCollector<List<WinProbabilityAlert>>) {
        flowCollector.emit(emptyList())
    }
}
