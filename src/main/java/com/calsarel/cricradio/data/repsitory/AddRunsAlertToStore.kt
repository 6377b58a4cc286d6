/*
 * Performs one datastore edit that passes the mutable preferences to updateRunsAlerts, which
 * either adds the alert or leaves the stored list unchanged, and returns the resulting
 * preferences.
 */
package com.calsarel.cricradio.data.repsitory

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import com.calsarel.cricradio.presentation.common.bottom_sheets.prob_alert.alerts.model.datastore.runs_alerts.RunsProbabilityAlert

internal suspend fun DatastoreRepositoryImpl.addRunsAlertToStore(alert: RunsProbabilityAlert): Preferences {
    return context.datastore.edit { preferences ->
        // Use internal function to update runs alerts
        updateRunsAlerts(preferences, alert)
    }
}
