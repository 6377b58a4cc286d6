/*
 * Declares storage for runs and win probability alerts: each kind is exposed as a StateFlow of its
 * current list and changed through suspend add, remove-by-id, remove-all and refresh calls, while
 * feedbackFlow carries RepositoryFeedback events.
 */
package com.calsarel.cricradio.domin.repository

import com.calsarel.cricradio.data.repsitory.RepositoryFeedback
import com.calsarel.cricradio.presentation.common.bottom_sheets.prob_alert.alerts.model.datastore.runs_alerts.RunsProbabilityAlert
import com.calsarel.cricradio.presentation.common.bottom_sheets.prob_alert.alerts.model.datastore.win_alerts.WinProbabilityAlert

import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow

interface DatastoreRepository {

    val feedbackFlow: SharedFlow<RepositoryFeedback>

    /**
     * As a StateFlow of a non-null List, a collector gets a current list on subscription, and it
     * is empty rather than null when there are no alerts.
     */
    fun getRunsAlertsStateFlow(): StateFlow<List<RunsProbabilityAlert>>
    fun getWinAlertsStateFlow(): StateFlow<List<WinProbabilityAlert>>

    suspend fun addNewRunsAlert(alert: RunsProbabilityAlert)
    suspend fun removeRunsAlert(id: String)
    suspend fun removeAllRunsAlerts()
    suspend fun refreshRunsAlerts()

    suspend fun addNewWinAlert(alert: WinProbabilityAlert)
    suspend fun removeWinAlert(id: String)
    suspend fun removeAllWinAlerts()
    suspend fun refreshWinAlerts()

}
