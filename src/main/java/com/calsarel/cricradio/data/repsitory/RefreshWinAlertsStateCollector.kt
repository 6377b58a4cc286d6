/*
 * Collector that writes every win-alert list it receives into the repository's mutable state flow.
 * The update lambda ignores the old value, so each list replaces the previous one outright.
 */
package com.calsarel.cricradio.data.repsitory

import com.calsarel.cricradio.presentation.common.bottom_sheets.prob_alert.alerts.model.datastore.win_alerts.WinProbabilityAlert
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update

internal class RefreshWinAlertsStateCollector(val repository: DatastoreRepositoryImpl) : FlowCollector<List<WinProbabilityAlert>> {
    override suspend fun emit(value: List<WinProbabilityAlert>) {
        repository._getWinAlertsStateFlow.update { value }
    }
}
