/*
 * Turns a flow of stored win-alert lists into a flow of pairs with a fixed odds socket state.
 * WinAlertsMappedCollector does the pairing as each list arrives.
 */
package com.calsarel.cricradio.presentation.common.bottom_sheets.prob_alert.service

import com.calsarel.cricradio.domin.model.MatchOddsSocketState
import com.calsarel.cricradio.presentation.common.bottom_sheets.prob_alert.alerts.model.datastore.win_alerts.WinProbabilityAlert
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class WinAlertsMappedFlow(private val flow: Flow<List<WinProbabilityAlert>>, private val socket: MatchOddsSocketState) : Flow<Pair<MatchOddsSocketState, List<WinProbabilityAlert>>> {
  public override suspend fun collect(collector: FlowCollector<Pair<MatchOddsSocketState, List<WinProbabilityAlert>>>) {
    // The upstream flow is collected anew on each collect call, once for each downstream
    // collector.
    flow.collect(WinAlertsMappedCollector(collector, socket))
  }
}
