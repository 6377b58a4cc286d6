/*
 * Parses each Preferences snapshot's win alerts JSON with Gson and emits the resulting list
 * downstream.
 */
package com.calsarel.cricradio.data.repsitory

import android.util.Log

import androidx.datastore.preferences.core.Preferences

import com.google.gson.JsonParseException
import com.google.gson.reflect.TypeToken
import com.calsarel.cricradio.presentation.common.bottom_sheets.prob_alert.alerts.model.datastore.win_alerts.WinProbabilityAlert

import kotlinx.coroutines.flow.FlowCollector

class WinAlertsFlowCollector<T>(
    private val collector: FlowCollector<List<WinProbabilityAlert>>,
    private val repository: DatastoreRepositoryImpl,
) : FlowCollector<T> {

    override suspend fun emit(value: T) {
        // Casts every value to Preferences; a missing key falls back to "[]".
        val alertsString = (value as Preferences)[repository.winAlertsPrefKey] ?: "[]"

        val alerts: List<WinProbabilityAlert> = try {
            // A JSON null parses to null, which the elvis turns into an empty list.
            repository.winGson.fromJson<List<WinProbabilityAlert>>(
                alertsString, object : TypeToken<List<WinProbabilityAlert>>() {}.type
            ) ?: emptyList()
        } catch (e: JsonParseException) {
            Log.d("NEW_ALERTS_IMPL", "Failed to parse WinProbabilityAlert: \n${e.message}")
            // Malformed JSON becomes an empty list after logging, so collection continues rather
            // than failing.
            emptyList()
        }

        collector.emit(alerts)

    }
}
