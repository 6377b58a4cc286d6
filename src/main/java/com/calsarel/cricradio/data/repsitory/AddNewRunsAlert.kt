/*
 * Writes a runs alert to the datastore and then refreshes the runs alert list. If either step
 * throws, it logs the error and emits error feedback on the shared flow dispatcher.
 */
package com.calsarel.cricradio.data.repsitory

import android.util.Log
import com.calsarel.cricradio.presentation.common.bottom_sheets.prob_alert.alerts.model.datastore.runs_alerts.RunsProbabilityAlert
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.withContext

internal suspend fun DatastoreRepositoryImpl.addNewRunsAlert(
    scope: CoroutineScope,
    alert: RunsProbabilityAlert
) {
    Log.d("DataStore", "add new runs alert: ${alert.marketName}")
    try {
        scope.async {
            addRunsAlertToStore(alert)
        }.await()
        // Runs only after the write has finished, because await suspends until the edit returns.
        refreshRunsAlerts()
    } catch (e: Exception) {
        Log.d("DataStore", "Failed to add new runs alert: ${e.message}")
        withContext(sharedFlowDispatcher) {
            emitRunsAlertFailedFeedback()
        }
    }
}
