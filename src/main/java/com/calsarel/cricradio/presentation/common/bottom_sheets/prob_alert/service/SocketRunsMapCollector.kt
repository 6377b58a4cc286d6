/*
 * Lets a collector of (socket data, alert list) pairs collect a plain alert-list flow by attaching
 * the socket data fixed at construction to each list it receives.
 */
package com.calsarel.cricradio.presentation.common.bottom_sheets.prob_alert.service

import com.calsarel.cricradio.domin.model.socketio.socket_session_over.SocketSessionOverData
import com.calsarel.cricradio.presentation.common.bottom_sheets.prob_alert.alerts.model.datastore.runs_alerts.RunsProbabilityAlert
import kotlinx.coroutines.flow.FlowCollector

class SocketRunsMapCollector(
    private val collector: FlowCollector<Pair<SocketSessionOverData, List<RunsProbabilityAlert>>>,
    private val socket: SocketSessionOverData
): FlowCollector<List<RunsProbabilityAlert>> {

    override suspend fun emit(value: List<RunsProbabilityAlert>) {
        collector.emit(socket to value)
    }
}
