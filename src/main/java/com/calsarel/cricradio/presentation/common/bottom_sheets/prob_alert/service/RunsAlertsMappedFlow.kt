/*
 * Exposes a flow of runs-alert lists as a flow of pairs tied to one fixed session-over socket
 * value. The per-item work is handed to SocketRunsMapCollector.
 */
package com.calsarel.cricradio.presentation.common.bottom_sheets.prob_alert.service

import com.calsarel.cricradio.domin.model.socketio.socket_session_over.SocketSessionOverData
import com.calsarel.cricradio.presentation.common.bottom_sheets.prob_alert.alerts.model.datastore.runs_alerts.RunsProbabilityAlert
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class RunsAlertsMappedFlow(private val flow: Flow<List<RunsProbabilityAlert>>, private val socket: SocketSessionOverData) : Flow<Pair<SocketSessionOverData, List<RunsProbabilityAlert>>> {
  public override suspend fun collect(collector: FlowCollector<Pair<SocketSessionOverData, List<RunsProbabilityAlert>>>) {
    // Upstream collection starts only when this flow is collected, and runs once for each
    // downstream collector.
    flow.collect(SocketRunsMapCollector(collector, socket))
  }
}
