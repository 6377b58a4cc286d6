/*
 * Shows a two-page alert panel for one match, where a switch picks between a win-probability sheet
 * and a run-probability sheet. Both sheets get one merged list of saved alerts, built from the
 * view model's win and run alert flows. The composable logs an analytics screen event once and
 * requests notification permission. Whenever the merged list changes, it reports through
 * onAlarmChange whether any alert exists. Team info and live odds go to the win sheet, and
 * innings, over and session figures from detailMarketRate go to the run sheet.
 */
package com.calsarel.cricradio.presentation.common.bottom_sheets.prob_alert

import android.util.Log
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.calsarel.cricradio.data.di.dto.detailed_match_data.DetailMarketRate
import com.calsarel.cricradio.data.di.dto.home_score_card.FavouriteTeamOdds
import com.calsarel.cricradio.data.repsitory.RepositoryFeedback
import com.calsarel.cricradio.domin.permissions.RequestNotificationPermissions
import com.calsarel.cricradio.logScreenAnalyticsEvent
import com.calsarel.cricradio.presentation.common.bottom_sheets.prob_alert.alerts.model.datastore.runs_alerts.toUiAlert
import com.calsarel.cricradio.presentation.common.bottom_sheets.prob_alert.alerts.model.datastore.win_alerts.toUiAlert
import com.calsarel.cricradio.presentation.common.bottom_sheets.prob_alert.run_prob.RunProbBottomSheet
import com.calsarel.cricradio.presentation.common.bottom_sheets.prob_alert.win_prob.AlarmTeamInfo
import com.calsarel.cricradio.presentation.common.bottom_sheets.prob_alert.win_prob.WinProbBottomSheet
import com.calsarel.cricradio.presentation.common.ui.theme.spacing
import com.calsarel.cricradio.presentation.detailed_match_screen.screens.scorecard_page.PagesSwitch

@Composable
fun ProbabilityAlertComposable(
    teamAPair: AlarmTeamInfo,
    teamBPair: AlarmTeamInfo,
    matchKey: String,
    favTeamOdds: FavouriteTeamOdds?,
    viewModel: ProbAlertsViewModel,
    showRunAlarmBS: Boolean,
    detailMarketRate: DetailMarketRate?,
    onAlarmChange: (Boolean) -> Unit = {}
) {
    val context = LocalContext.current
    // Keyed on Unit, so the event fires once each time this enters composition, not on every
    // recomposition.
    LaunchedEffect(Unit) {
        logScreenAnalyticsEvent(context, "Probability_Alert")
    }
    RequestNotificationPermissions()


    // These labels are both the switch's page titles and the selection key, because
    // selectedBottomSheet is compared against winProbBS to choose the page.
    val winProbBS = "Win Probability"
    val runProbBS = "Run Probability"

    // Remembered, so the chosen page survives recompositions but resets to the win page when the
    // composable leaves and re-enters composition.
    var selectedBottomSheet by remember { mutableStateOf(winProbBS) }

    var isDatastoreEmpty by remember { mutableStateOf(false) }
    // Collect and update UI alerts live
    val winAlertsStateFlow = viewModel.winAlertsStateFlow.collectAsStateWithLifecycle().value
    // Collection pauses while the lifecycle is below STARTED, so the lists shown can lag until the
    // screen is visible again.
    val runsAlertsStateFlow = viewModel.runsAlertsStateFlow.collectAsStateWithLifecycle().value

    // Combine and map alerts to unified UiAlert model
    val combinedAlerts = winAlertsStateFlow.map { it.toUiAlert() } + runsAlertsStateFlow.map { it.toUiAlert() }

    // Observe changes
    LaunchedEffect(combinedAlerts) {
        Log.d("NEW_ALERTS_IMPL_UI", "combinedAlerts: $combinedAlerts")
        // Win alerts come first, then run alerts, so two win alerts and one run alert give a
        // three-item list and false here.
        isDatastoreEmpty = combinedAlerts.isEmpty()
    }
    // Bubble up alarm state
    LaunchedEffect(combinedAlerts) {
        // Lists compare by content as effect keys, so this runs on first composition and again
        // whenever the alerts change. For example, deleting the last alert calls
        // onAlarmChange(false).
        onAlarmChange(combinedAlerts.isNotEmpty())
    }

    val runsOnlyOvers = detailMarketRate?.onlyOversSession
    // The default RepositoryFeedback gives the log effect a value before the flow emits anything.
    val feedbackFlow by viewModel.feedbackFlow.collectAsStateWithLifecycle(initialValue = RepositoryFeedback())
    // Feedback Observer
    LaunchedEffect(feedbackFlow) {
        Log.d("NEW_ALERTS_IMPL", "alertsFeedback: ${feedbackFlow.message}")
    }


    Column(
        modifier = Modifier.padding(MaterialTheme.spacing.medium),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {

        // The lambda stores the tapped label, which decides which sheet is drawn below.
        PagesSwitch(
            winProbBS, runProbBS,
            selectedBottomSheet,
            PaddingValues(),
            onSwitchChange = {
                selectedBottomSheet = it
            }
        )
        // Any selection other than winProbBS shows the run sheet.
        if (selectedBottomSheet == winProbBS) {

            WinProbBottomSheet(
                teamA = teamAPair,
                teamB = teamBPair,
                matchKey = matchKey,
                socketOdds = favTeamOdds,
                alertDetailsList = combinedAlerts,
                viewModel = viewModel
            )


        } else {
            // When detailMarketRate is null, the innings, over and session arguments are all null.
            RunProbBottomSheet(
                detailMarketRate?.currInning,
                detailMarketRate?.currOver,
                matchKey,
                runsOnlyOvers,
                combinedAlerts,
                viewModel = viewModel,
                showRunAlarmBS = showRunAlarmBS
            )
        }
    }
}
