/*
 * Stores two lists of probability alerts, win and runs, as JSON array strings in a Preferences
 * DataStore and mirrors each list into a StateFlow for observers. Every write runs as a coroutine
 * on datastoreScope, so the public suspend methods return before the write finishes. Adding reads
 * the stored list, appends the alert unless it counts as a duplicate, serializes the list with the
 * matching Gson and edits the DataStore. Each change, and construction itself, then calls the
 * refresh method, which replaces the single collector copying DataStore data into the state flow.
 * Removals instead start from the in-memory state flow value, and only a failed win add reports on
 * feedbackFlow.
 */
package com.calsarel.cricradio.data.repsitory

import android.content.Context
import android.util.Log
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringPreferencesKey
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonParseException
import com.google.gson.reflect.TypeToken
import com.calsarel.cricradio.domin.repository.DatastoreRepository
import com.calsarel.cricradio.presentation.common.bottom_sheets.prob_alert.RunsAlertsDeserializer
import com.calsarel.cricradio.presentation.common.bottom_sheets.prob_alert.WinAlertsDeserializer
import com.calsarel.cricradio.presentation.common.bottom_sheets.prob_alert.alerts.model.datastore.runs_alerts.RunsProbabilityAlert
import com.calsarel.cricradio.presentation.common.bottom_sheets.prob_alert.alerts.model.datastore.win_alerts.WinProbabilityAlert
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onStart

class DatastoreRepositoryImpl @Inject constructor(
    internal val context: Context,
) : DatastoreRepository {

    /**
     * Writes, reads and the long-running refresh collectors all run on this IO-backed scope;
     * nothing here cancels the scope itself.
     */
    private val datastoreScope = CoroutineScope(Dispatchers.IO)
    /**
     * Holds the collector that refreshWinAlerts last started, so the next refresh can cancel it
     * before launching a replacement.
     */
    private var winRefreshJob: Job? = null
    private var runsRefreshJob: Job? = null
    internal val sharedFlowDispatcher: CoroutineDispatcher = Dispatchers.Default
    /**
     * Each list is stored as one JSON array string under its key, and a missing key is read as
     * "[]", which gives an empty list.
     */
    internal val winAlertsPrefKey = stringPreferencesKey("win_alerts_preferences_key")
    internal val runsAlertsPrefKey = stringPreferencesKey("runs_alerts_preferences_key")
    /**
     * Serializes win alert lists on write and, through the registered deserializer, rebuilds
     * WinProbabilityAlert objects on read.
     */
    internal val winGson: Gson = GsonBuilder()
        .registerTypeAdapter(WinProbabilityAlert::class.java, WinAlertsDeserializer())
        .create()
    internal val runsGson: Gson = GsonBuilder()
        .registerTypeAdapter(RunsProbabilityAlert::class.java, RunsAlertsDeserializer())
        .create()

    /**
     * Starts empty and is filled only by refreshWinAlerts, and removeWinAlert builds its new list
     * from this value.
     */
    internal val _getWinAlertsStateFlow = MutableStateFlow(listOf<WinProbabilityAlert>())
    override fun getWinAlertsStateFlow(): StateFlow<List<WinProbabilityAlert>> =
        _getWinAlertsStateFlow.asStateFlow()

    internal val _getRunsAlertsStateFlow = MutableStateFlow(listOf<RunsProbabilityAlert>())
    override fun getRunsAlertsStateFlow(): StateFlow<List<RunsProbabilityAlert>> =
        _getRunsAlertsStateFlow.asStateFlow()

    /**
     * Created with no replay and no buffer, so emit waits for active collectors and an event sent
     * while none are subscribed is not kept.
     */
    internal val _feedbackFlow: MutableSharedFlow<RepositoryFeedback> = MutableSharedFlow()
    override val feedbackFlow: SharedFlow<RepositoryFeedback> = _feedbackFlow.asSharedFlow()

    /**
     * Both refreshes start on construction, so the state flows fill from stored data without the
     * caller asking.
     */
    init {
        datastoreScope.launch {
            refreshWinAlerts()
        }
        datastoreScope.launch {
            refreshRunsAlerts()
        }
    }

    override suspend fun addNewWinAlert(alert: WinProbabilityAlert) {
        datastoreScope.launch {
            try {
                // A SupervisorJob parent keeps a failed check from cancelling this launch, so the
                // failure reaches the catch through await.
                val initJob = async(SupervisorJob()) {
                    val datastore = context.datastore
                    val storedAlerts = datastore.data.map { preferences -> getWinAlerts(preferences) }
                    val getAlerts: MutableList<WinProbabilityAlert> = storedAlerts.first().toMutableList()
                    // The check runs against the persisted list, not the state flow, and the throw
                    // sends a duplicate to the catch below.
                    if (!winAlertExists(alert, getAlerts)) getAlerts.add(alert) else throw Exception("Alert already exists!")
                    val updatedData = getAlerts.toList()
                    val json = winGson.toJson(updatedData)
                    datastore.edit { preferences -> preferences[winAlertsPrefKey] = json }
                }
                // The list is refreshed only after the edit has completed without error.
                initJob.await().let {
                    refreshWinAlerts()
                }
            } catch (e: Exception) {
                // Every exception that reaches this catch, not only a duplicate, is reported as
                // AlertAlreadyExists.
                Log.d("DataStore","Failed to add new win alert: ${e.message}")
                // Report the failure to observers of the feedback flow
                withContext(sharedFlowDispatcher) {
                    _feedbackFlow.emit(RepositoryFeedback.AlertAlreadyExists)
                }
            }
        }
    }

    internal fun getWinAlerts(preferences: Preferences): List<WinProbabilityAlert> {
        // A missing key falls back to "[]", so a store that has never been written reads as an
        // empty list.
        val jsonWinAlertString = preferences[winAlertsPrefKey] ?: "[]"
        return try {
            // The anonymous TypeToken keeps the generic element type, so Gson builds each element
            // through the registered WinProbabilityAlert deserializer.
            val type = object : TypeToken<List<WinProbabilityAlert>>() {}.type
            winGson.fromJson<List<WinProbabilityAlert>>(jsonWinAlertString, type)!!
        } catch (e: JsonParseException) {
            Log.d("NEW_ALERTS_IMPL","Failed to parse WinProbabilityAlert: \n${e.message}")
            // Malformed JSON gives an empty list instead of an exception, so one bad stored value
            // empties the state flow.
            listOf()
        }
    }

    override suspend fun removeWinAlert(id: String) {
        val getWinAlerts: MutableList<WinProbabilityAlert> =
            _getWinAlertsStateFlow.value.toMutableList()
        // Only the first alert with a matching id is removed, and if none matches nothing is
        // written or refreshed.
        val alertToRemove = getWinAlerts.find { it.alertId == id }
        alertToRemove?.let {
            getWinAlerts.remove(it)
            val updatedWinAlerts = getWinAlerts.toList()
            // The JSON is built before the launch, so the write stores a snapshot of the state
            // flow taken at call time.
            val winAlertsJson = winGson.toJson(updatedWinAlerts)
            datastoreScope.launch {
                val datastore = context.datastore
                datastore.edit { preferences ->
                    preferences[winAlertsPrefKey] = winAlertsJson
                }
                refreshWinAlerts()
            }
        }
    }

    override suspend fun removeAllWinAlerts() {
        datastoreScope.launch {
            val datastore = context.datastore
            datastore.edit { preferences ->
                preferences.remove(winAlertsPrefKey)
            }
            refreshWinAlerts()
        }
    }

    override suspend fun refreshWinAlerts() {
        // Cancelling the old job keeps two collectors from writing this state flow at the same
        // time after the refresh.
        winRefreshJob?.cancel()
        winRefreshJob = datastoreScope.launch {
            val datastore = context.datastore
            datastore.data
                .map { preferences -> getWinAlerts(preferences) }
                .onStart { emit(listOf()) }
                .collect { getWinAlerts -> _getWinAlertsStateFlow.value = getWinAlerts }
        }
    }

    /**
     * Two alerts count as duplicates when these four fields are equal; alertId is not compared, so
     * a new id does not make an alert distinct.
     */
    internal fun winAlertExists(newVal: WinProbabilityAlert, current: List<WinProbabilityAlert>): Boolean {
        return current.any { alert ->
            alert.alertCondition == newVal.alertCondition &&
            alert.key == newVal.key &&
            alert.back == newVal.back &&
            alert.favTeamShortName == newVal.favTeamShortName
        }
    }
    /**
     * Like win alerts, the duplicate check here reads the persisted list, but a duplicate is
     * skipped silently with no feedback.
     */
    override suspend fun addNewRunsAlert(alert: RunsProbabilityAlert) {
        datastoreScope.launch {
            val datastore = context.datastore
            val getRunsAlerts: MutableList<RunsProbabilityAlert> = datastore.data
                .map { preferences -> this@DatastoreRepositoryImpl.getRunsAlerts(preferences) }
                .first().toMutableList()
            // For a duplicate the list is left unchanged, but it is still rewritten and refreshed.
            if (!runsAlertExists(alert, getRunsAlerts)) getRunsAlerts.add(alert)
            val updatedData = getRunsAlerts.toList()
            val json = runsGson.toJson(updatedData)
            datastore.edit { preferences ->
                preferences[runsAlertsPrefKey] = json
            }
            refreshRunsAlerts()
        }
    }

    internal fun getRunsAlerts(preferences: Preferences): List<RunsProbabilityAlert> {
        // Same fallback as the win list: a missing key reads as an empty list, and JSON that fails
        // to parse also yields an empty list.
        val jsonRunsAlertString = preferences[runsAlertsPrefKey] ?: "[]"
        return try {
            val type = object : TypeToken<List<RunsProbabilityAlert>>() {}.type
            runsGson.fromJson<List<RunsProbabilityAlert>>(jsonRunsAlertString, type)!!
        } catch (e: JsonParseException) {
            Log.d("NEW_ALERTS_IMPL","Failed to parse RunsProbabilityAlert: \n${e.message}")
            listOf()
        }
    }

    override suspend fun removeRunsAlert(id: String) {
        val getRunsAlerts: MutableList<RunsProbabilityAlert> =
            _getRunsAlertsStateFlow.value.toMutableList()
        // As with win alerts, removal sees only alerts already loaded into the state flow, and it
        // removes the first alert whose id matches.
        val alertToRemove = getRunsAlerts.find { it.alertId == id }
        alertToRemove?.let {
            getRunsAlerts.remove(it)
            val updated = getRunsAlerts.toList()
            val json = runsGson.toJson(updated)
            datastoreScope.launch {
                val datastore = context.datastore
                datastore.edit { preferences ->
                    preferences[runsAlertsPrefKey] = json
                }
                refreshRunsAlerts()
            }
        }
    }

    override suspend fun removeAllRunsAlerts() {
        datastoreScope.launch {
            val datastore = context.datastore
            // Clearing the key empties the runs list on its next read, while the win list stays as
            // it is.
            datastore.edit { preferences ->
                preferences.remove(runsAlertsPrefKey)
            }
            refreshRunsAlerts()
        }
    }

    override suspend fun refreshRunsAlerts() {
        // Replaces the runs collector the same way refreshWinAlerts replaces the win collector,
        // including the empty first value from onStart.
        runsRefreshJob?.cancel()
        runsRefreshJob = datastoreScope.launch {
            val datastore = context.datastore
            datastore.data
                .map { preferences -> getRunsAlerts(preferences) }
                .onStart { emit(listOf()) }
                .collect { getRunsAlerts -> _getRunsAlertsStateFlow.value = getRunsAlerts }
        }
    }
    /**
     * Runs alerts match on six fields, including the inning and the over, and alertId is not
     * compared.
     */
    internal fun runsAlertExists(newVal: RunsProbabilityAlert, current: List<RunsProbabilityAlert>): Boolean {
        return current.any { alert ->
            alert.alertCondition == newVal.alertCondition &&
            alert.alertSelection == newVal.alertSelection &&
            alert.key == newVal.key &&
            alert.marketName == newVal.marketName &&
            alert.currentInning == newVal.currentInning &&
            alert.currentOver == newVal.currentOver
        }
    }
}
