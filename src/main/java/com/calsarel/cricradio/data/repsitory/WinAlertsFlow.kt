package com.calsarel.cricradio.data.repsitory

import androidx.datastore.preferences.core.Preferences

import com.calsarel.cricradio.presentation.common.bottom_sheets.prob_alert.alerts.model.datastore.win_alerts.WinProbabilityAlert

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * A flow that emits a list of [WinProbabilityAlert] objects. Emits an empty list if the stored value can't be parsed.
 */
class WinAlertsFlow(
    private val upstream: Flow<Preferences>,
    private val repository: DatastoreRepositoryImpl,
) : Flow<List<WinProbabilityAlert>> {
    /**
     * Each collect subscribes to upstream afresh. One list is emitted per Preferences emission,
     * even when the win alerts did not change.
     */
    override suspend fun collect(
        collector: FlowCollector<List<WinProbabilityAlert>>,
    ) {
        upstream.collect(
            WinAlertsFlowCollector(collector, repository)
        )
    }
}
