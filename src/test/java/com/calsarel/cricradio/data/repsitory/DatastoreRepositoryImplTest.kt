/*
 * Checks the duplicate rule for win-probability alerts in DatastoreRepositoryImpl against the
 * preferences DataStore of the Robolectric app. It reads the stored alerts both through the
 * repository's state flow and straight from the store.
 */
package com.calsarel.cricradio.data.repsitory

import android.app.Application
import androidx.datastore.preferences.core.edit
import com.calsarel.cricradio.presentation.common.bottom_sheets.prob_alert.alerts.model.datastore.AlertCondition
import com.calsarel.cricradio.presentation.common.bottom_sheets.prob_alert.alerts.model.datastore.win_alerts.WinProbabilityAlert
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** J42: a win alert is stored once; setting the same alert again is refused with AlertAlreadyExists. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DatastoreRepositoryImplTest {

    @Test
    fun addingAStoredWinAlertAgainGivesAlertAlreadyExists() = runBlocking<Unit> {
        // The repository works on the Robolectric application's context, so it uses a real
        // file-backed DataStore.
        val repository = DatastoreRepositoryImpl(RuntimeEnvironment.getApplication())
        // removeAllWinAlerts only launches its edit (and the state flow starts empty): the set-up empties the store itself
        val store = repository.context.datastore
        // edit suspends until the removal is written, so the test starts with no stored win
        // alerts.
        store.edit { it.remove(repository.winAlertsPrefKey) }
        val alert = WinProbabilityAlert("a1", AlertCondition.Greater, "m1", 40, "IND", 1L)

        repository.addNewWinAlert(alert)
        // the add's refresh shows it (a collector of the store's data that started before the write may miss it)
        withTimeout(10_000) { repository.getWinAlertsStateFlow().first { it == listOf(alert) } }
        // Reading the store's data directly shows the alert was written, not only placed in the
        // flow.
        assertEquals(listOf(alert), repository.getWinAlerts(store.data.first()))

        // Started undispatched, the collector is already waiting in first() before the duplicate
        // add below sends its feedback.
        val feedback = async(Dispatchers.Default, CoroutineStart.UNDISPATCHED) { repository.feedbackFlow.first() }
        // the same alert under another id still counts as a duplicate
        repository.addNewWinAlert(alert.copy(alertId = "a2"))
        assertEquals(RepositoryFeedback.AlertAlreadyExists, withTimeout(10_000) { feedback.await() })
        // The refused add leaves the stored list at the one original alert.
        assertEquals(listOf(alert), repository.getWinAlerts(store.data.first()))
        // the DataStore outlives the test's app in this JVM: the job tests after it start with no alerts
        store.edit { it.remove(repository.winAlertsPrefKey) }
    }
}
