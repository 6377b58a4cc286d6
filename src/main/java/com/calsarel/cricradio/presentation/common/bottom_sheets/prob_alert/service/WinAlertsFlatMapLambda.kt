/*
 * Serves as the transform step for odds socket updates. For each socket state, it re-emits every
 * list from the service's stored win-alert flow, pairing each list with that state.
 */
package com.calsarel.cricradio.presentation.common.bottom_sheets.prob_alert.service

import com.calsarel.cricradio.domin.model.MatchOddsSocketState
import com.calsarel.cricradio.presentation.common.bottom_sheets.prob_alert.alerts.model.datastore.win_alerts.WinProbabilityAlert
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

class WinAlertsFlatMapLambda(private val service: ProbabilityAlertsService) {
  /**
   * emitAll suspends until the stored alert flow completes or the collection is cancelled.
   */
  public suspend operator fun invoke(collector: FlowCollector<Pair<MatchOddsSocketState, List<WinProbabilityAlert>>>, socket: MatchOddsSocketState)
      : Unit = collector.emitAll(WinAlertsMappedFlow(service.storeWinAlerts, socket))
}
