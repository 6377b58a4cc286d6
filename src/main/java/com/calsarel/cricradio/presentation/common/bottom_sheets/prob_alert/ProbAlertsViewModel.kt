/*
 * Exposes a repository's stored win- and runs-probability alerts to the UI, and passes add,
 * remove, clear-all and refresh requests back to that repository. Reads come straight from the
 * repository's StateFlows. Each write is launched in viewModelScope and not awaited. A derived
 * flag reports whether both alert lists are empty at once.
 */
package com.calsarel.cricradio.presentation.common.bottom_sheets.prob_alert

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.calsarel.cricradio.data.repsitory.RepositoryFeedback
import com.calsarel.cricradio.domin.repository.DatastoreRepository
import com.calsarel.cricradio.presentation.common.bottom_sheets.prob_alert.alerts.model.datastore.runs_alerts.RunsProbabilityAlert
import com.calsarel.cricradio.presentation.common.bottom_sheets.prob_alert.alerts.model.datastore.win_alerts.WinProbabilityAlert

import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine

@HiltViewModel
class ProbAlertsViewModel @Inject constructor(private val datastoreRepository: DatastoreRepository) : ViewModel() {

    val winAlertsStateFlow: StateFlow<List<WinProbabilityAlert>> = datastoreRepository.getWinAlertsStateFlow()

    val runsAlertsStateFlow: StateFlow<List<RunsProbabilityAlert>> = datastoreRepository.getRunsAlertsStateFlow()

    val feedbackFlow: SharedFlow<RepositoryFeedback> = datastoreRepository.feedbackFlow

    /**
     * Starts as false, so the UI treats the store as non-empty until the combined collector below
     * first emits.
     */
    private val _isDatastoreEmpty = MutableStateFlow(false)
    val isDatastoreEmpty: StateFlow<Boolean> = _isDatastoreEmpty.asStateFlow()

    init {
        viewModelScope.launch {
            // combine re-runs whenever either list changes. For example, one win alert and zero
            // runs alerts gives false and true, so the flag is false.
            winAlertsStateFlow.combine(runsAlertsStateFlow) { winAlerts, runsAlerts ->
                winAlerts.isEmpty() and runsAlerts.isEmpty()
            }.collect {
                _isDatastoreEmpty.value = it
            }
        }
    }

    /**
     * Returns at once without a result. The coroutine is tied to viewModelScope and is cancelled
     * when the ViewModel is cleared, so callers must read any outcome from the exposed flows.
     */
    fun addNewWinAlarm(alert: WinProbabilityAlert) {
        viewModelScope.launch {
            datastoreRepository.addNewWinAlert(alert)
        }
    }

    fun removeWinAlert(id: String) {
        viewModelScope.launch {
            datastoreRepository.removeWinAlert(id)
        }
    }

    fun removeAllWinAlerts() {
        viewModelScope.launch {
            datastoreRepository.removeAllWinAlerts()
        }
    }

    fun refreshWinAlerts() {
        viewModelScope.launch {
            datastoreRepository.refreshWinAlerts()
        }
    }

    /**
     * Works like the win-alert methods above, but for runs alerts.
     */
    fun addNewRunsAlarm(alert: RunsProbabilityAlert) {
        viewModelScope.launch {
            datastoreRepository.addNewRunsAlert(alert)
        }
    }

    fun removeRunsAlert(id: String) {
        viewModelScope.launch {
            datastoreRepository.removeRunsAlert(id)
        }
    }

    fun removeAllRunsAlerts() {
        viewModelScope.launch {
            datastoreRepository.removeAllRunsAlerts()
        }
    }

    fun refreshRunsAlerts() {
        viewModelScope.launch {
            datastoreRepository.refreshRunsAlerts()
        }
    }

}
