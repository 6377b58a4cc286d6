/*
 * Stores the given string as the entire win alerts value; WinAlertsFlowCollector later parses it
 * as JSON.
 */
package com.calsarel.cricradio.data.repsitory

import androidx.datastore.preferences.core.MutablePreferences

fun DatastoreRepositoryImpl.removeWinAlert(
    preferences: MutablePreferences, alerts: String
) {
    preferences[winAlertsPrefKey] = alerts
}
