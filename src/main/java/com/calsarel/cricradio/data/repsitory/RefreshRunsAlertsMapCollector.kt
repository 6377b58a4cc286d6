/*
 * Turns each preferences snapshot into a runs-alert list. It parses the JSON stored under the
 * repository's runs key with the repository's runs Gson, then forwards the result to the wrapped
 * collector, one emission per snapshot.
 */
package com.calsarel.cricradio.data.repsitory

import android.util.Log
import androidx.datastore.preferences.core.Preferences
import com.google.gson.JsonParseException
import com.calsarel.cricradio.presentation.common.bottom_sheets.prob_alert.alerts.model.datastore.runs_alerts.RunsProbabilityAlert
import kotlinx.coroutines.flow.FlowCollector

class RefreshRunsAlertsMapCollector(val collector: FlowCollector<List<RunsProbabilityAlert>>, val repository: DatastoreRepositoryImpl) : FlowCollector<Preferences> {
    override suspend fun emit(value: Preferences) {
        // A missing key falls back to "[]", which parses to an empty list.
        val json = value[repository.runsAlertsPrefKey] ?: "[]"
        val alerts = try {
            repository.runsGson.fromJson<List<RunsProbabilityAlert>>(
                json,
                RefreshRunsAlertsListType().type
            ) ?: emptyList()
        } catch (e: JsonParseException) {
            Log.d("NEW_ALERTS_IMPL", "Failed to parse RunsProbabilityAlert: \n${e.message}")
            emptyList()
        }

        collector.emit(alerts)
    }
}
