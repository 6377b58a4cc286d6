/*
 * Collector that writes every runs-alert list it receives into the repository's mutable state
 * flow. The update lambda ignores the old value, so each list replaces the previous one outright.
 */
package com.calsarel.cricradio.data.repsitory

import com.calsarel.cricradio.presentation.common.bottom_sheets.prob_alert.alerts.model.datastore.runs_alerts.RunsProbabilityAlert
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update

internal class RefreshRunsAlertsStateCollector(val repository: DatastoreRepositoryImpl) : FlowCollector<List<RunsProbabilityAlert>> {
    override suspend fun emit(value: List<RunsProbabilityAlert>) {
        repository._getRunsAlertsStateFlow.update { value }
    }
}
