/*
 * Adds one runs alert to the mutable preferences during a datastore edit, keeping at most four
 * alerts and skipping duplicates.
 */
package com.calsarel.cricradio.data.repsitory

import androidx.datastore.preferences.core.MutablePreferences
import com.calsarel.cricradio.presentation.common.bottom_sheets.prob_alert.alerts.model.datastore.runs_alerts.RunsProbabilityAlert
import kotlinx.coroutines.withContext

internal suspend fun DatastoreRepositoryImpl.updateRunsAlerts(
    preferences: MutablePreferences,
    alert: RunsProbabilityAlert
): MutablePreferences {
    val currentAlerts = getRunsAlerts(preferences)

    // When four or more alerts are already stored, a warning is emitted and nothing is written.
    if (currentAlerts.size >= 4) {
        withContext(sharedFlowDispatcher) {
            emitRunsAlertLimitFeedback()
        }
        return preferences
    }

    if (!runsAlertExists(alert, currentAlerts)) {
        val newAlerts = currentAlerts + alert
        // The old alerts and the new one are stored together as a single JSON string.
        val json = runsGson.toJson(newAlerts)
        preferences[runsAlertsPrefKey] = json
    }
    return preferences
}
