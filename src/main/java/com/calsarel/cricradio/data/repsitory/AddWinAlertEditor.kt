/*
 * Adds one win-probability alert inside a DataStore edit. It reads the stored list from the
 * mutable preferences, then rewrites the whole list plus the new alert as Gson JSON under the win
 * key.
 */
package com.calsarel.cricradio.data.repsitory

import androidx.datastore.preferences.core.MutablePreferences
import com.calsarel.cricradio.presentation.common.bottom_sheets.prob_alert.alerts.model.datastore.win_alerts.WinProbabilityAlert
import kotlinx.coroutines.withContext

internal class AddWinAlertEditor(val repository: DatastoreRepositoryImpl, val alert: WinProbabilityAlert) : suspend (MutablePreferences) -> Unit {
    override suspend fun invoke(pref: MutablePreferences) {
        val currentList = with(repository) { getWinAlerts(pref) }
        // At most four win alerts are stored
        if (currentList.size < 4) {
            // An alert already matched by winAlertExists is skipped without a write. For example,
            // three stored alerts plus a new one give four.
            if (!with(repository) { winAlertExists(alert, currentList) }) {
                val json = repository.winGson.toJson(currentList + alert)
                pref[repository.winAlertsPrefKey] = json
            }
        } else {
            // Once four are stored, the new alert is not written. TrimWinAlertsBlock runs on the
            // repository's shared-flow dispatcher instead.
            withContext(repository.sharedFlowDispatcher, TrimWinAlertsBlock(repository))
        }
    }
}
