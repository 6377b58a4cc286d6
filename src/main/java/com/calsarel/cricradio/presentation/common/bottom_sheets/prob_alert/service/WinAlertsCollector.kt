/*
 * Checks each odds socket update against the saved win-probability alerts and acts on those whose
 * threshold is met. An alert is considered only if both its key and its favourite-team short name
 * equal the socket's values. The integer back value then decides the match: lesser conditions
 * match at or below the stored back, and all other conditions match at or above it. A matched
 * alert is removed from the datastore and then queued on the service.
 */
package com.calsarel.cricradio.presentation.common.bottom_sheets.prob_alert.service

import android.util.Log
import com.calsarel.cricradio.domin.model.MatchOddsSocketState
import com.calsarel.cricradio.presentation.common.bottom_sheets.prob_alert.alerts.model.datastore.isLesser
import com.calsarel.cricradio.presentation.common.bottom_sheets.prob_alert.alerts.model.datastore.win_alerts.WinProbabilityAlert
import com.calsarel.cricradio.presentation.common.bottom_sheets.prob_alert.alerts.model.datastore.win_alerts.toUiAlert
import kotlinx.coroutines.flow.FlowCollector

internal class WinAlertsCollector(private val service: ProbabilityAlertsService) : FlowCollector<Pair<MatchOddsSocketState, List<WinProbabilityAlert>>> {
  public override suspend fun emit(value: Pair<MatchOddsSocketState, List<WinProbabilityAlert>>) {
    val socket = value.component1()
    val savedAlerts = value.component2()
    val key = socket.data?.data?.favouriteTeamOdds?.key
    val shortName = socket.data?.data?.favouriteTeamOdds?.shortName
    // A missing or non-integer back value, such as null or "1.5", skips the whole update.
    val backSocket = socket.data?.data?.favouriteTeamOdds?.back?.toIntOrNull() ?: return
    // If key or shortName is null, only alerts that store null in that field pass the filter.
    val filteredAlerts = savedAlerts.filter { it.key == key && it.favTeamShortName == shortName }
    for (alert in filteredAlerts) {
      val alertId = alert.alertId
      val storeBack = alert.back
      // Example: with a stored back of 60, a socket back of 58 matches a lesser alert, and 62
      // matches any other condition.
      val isMatch = if (alert.alertCondition.isLesser()) {
        backSocket <= storeBack
      } else {
        backSocket >= storeBack
      }
      Log.d(NEW_ALERTS_IMPL, "------\nbackSocket: $backSocket")
      Log.d(NEW_ALERTS_IMPL, "storeBack: $storeBack")
      Log.d(NEW_ALERTS_IMPL, "isMatch: $isMatch\n------\n")
      if (isMatch) {
        service.datastoreRepository.removeWinAlert(alertId)
        service.addAlertToQueue(alert.toUiAlert())
      }
    }
  }
}
