/*
 * Cold flow mapping upstream preferences to runs-alert lists. Each collect subscribes upstream
 * afresh and routes every snapshot through RefreshRunsAlertsMapCollector, which parses it and
 * emits downstream.
 */
package com.calsarel.cricradio.data.repsitory

import androidx.datastore.preferences.core.Preferences
import com.calsarel.cricradio.presentation.common.bottom_sheets.prob_alert.alerts.model.datastore.runs_alerts.RunsProbabilityAlert
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class RefreshRunsAlertsMapFlow(val upstream: Flow<Preferences>, val repository: DatastoreRepositoryImpl) : Flow<List<RunsProbabilityAlert>> {
    override suspend fun collect(collector: FlowCollector<List<RunsProbabilityAlert>>) {
        upstream.collect(RefreshRunsAlertsMapCollector(collector, repository))
    }
}
