/*
 * Clears the stored runs alerts key from a MutablePreferences the caller is editing.
 */
package com.calsarel.cricradio.data.repsitory

import androidx.datastore.preferences.core.MutablePreferences

fun DatastoreRepositoryImpl.removeAllRunsAlerts(
    preferences: MutablePreferences
) {
    preferences.remove(runsAlertsPrefKey)
}
