/*
 * Drops the win alerts entry; a later read falls back to an empty list.
 */
package com.calsarel.cricradio.data.repsitory

import androidx.datastore.preferences.core.MutablePreferences

fun DatastoreRepositoryImpl.removeAllWinAlerts(
    preferences: MutablePreferences,
) {
    preferences.remove(winAlertsPrefKey)
}
