/*
 * Pairs one socket session-over update with every alert list from the service's stored runs alerts
 * and forwards each pair to the given collector.
 */
package com.calsarel.cricradio.presentation.common.bottom_sheets.prob_alert.service

import com.calsarel.cricradio.domin.model.socketio.socket_session_over.SocketSessionOverData
import com.calsarel.cricradio.presentation.common.bottom_sheets.prob_alert.alerts.model.datastore.runs_alerts.RunsProbabilityAlert
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.map

class FlatMapLatestLambda(
    private val service: ProbabilityAlertsService
) {

    suspend operator fun invoke(
        collector : FlowCollector<Pair<SocketSessionOverData, List<RunsProbabilityAlert>>> ,
        data: SocketSessionOverData
    ) {
        // emitAll keeps this call suspended for as long as the stored flow emits, so it ends only
        // when that flow completes or the caller is cancelled.
        collector.emitAll(service.storeRunsAlerts.map { data to it })
    }
}
