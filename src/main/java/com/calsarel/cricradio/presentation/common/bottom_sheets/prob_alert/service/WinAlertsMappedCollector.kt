/*
 * Lets a collector of socket-and-alerts pairs accept plain alert lists by pairing each list with
 * the one socket state given at construction.
 */
package com.calsarel.cricradio.presentation.common.bottom_sheets.prob_alert.service

import com.calsarel.cricradio.domin.model.MatchOddsSocketState
import com.calsarel.cricradio.presentation.common.bottom_sheets.prob_alert.alerts.model.datastore.win_alerts.WinProbabilityAlert
import kotlinx.coroutines.flow.FlowCollector

class WinAlertsMappedCollector(private val collector: FlowCollector<Pair<MatchOddsSocketState, List<WinProbabilityAlert>>>, private
      val socket: MatchOddsSocketState) : FlowCollector<List<WinProbabilityAlert>> {
  public override suspend fun emit(value: List<WinProbabilityAlert>) {
    // The same socket instance is paired with every list this collector receives.
    collector.emit(socket to value)
  }
}
