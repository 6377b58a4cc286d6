/*
 * Runs the win-alert add as a single DataStore edit and returns the preferences snapshot that the
 * edit produces once AddWinAlertEditor has applied its changes. The coroutine scope it receives
 * goes unused.
 */
package com.calsarel.cricradio.data.repsitory

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import com.calsarel.cricradio.presentation.common.bottom_sheets.prob_alert.alerts.model.datastore.win_alerts.WinProbabilityAlert
import kotlinx.coroutines.CoroutineScope

internal class AddWinAlertOperation(val repository: DatastoreRepositoryImpl, val alert: WinProbabilityAlert) : suspend (CoroutineScope) -> Preferences {
    override suspend fun invoke(coroutineScope: CoroutineScope): Preferences {
        return repository.context.datastore.edit(AddWinAlertEditor(repository, alert))
    }
}
