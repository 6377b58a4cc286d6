/*
 * Checks every stored runs-probability alert for the socket's match against one session-over
 * update, then either drops the alert or fires it. An alert from a different inning, or one whose
 * over has already passed, is removed from the datastore. Otherwise, each socket session with the
 * same market name is compared with the stored lay and back values. The first value that meets the
 * alert's condition removes the alert and queues its UI form on the service.
 */
package com.calsarel.cricradio.presentation.common.bottom_sheets.prob_alert.service

import android.util.Log
import com.calsarel.cricradio.domin.model.socketio.socket_session_over.SocketSessionOverData
import com.calsarel.cricradio.presentation.common.bottom_sheets.prob_alert.alerts.model.datastore.isLesser
import com.calsarel.cricradio.presentation.common.bottom_sheets.prob_alert.alerts.model.datastore.runs_alerts.RunsProbabilityAlert
import com.calsarel.cricradio.presentation.common.bottom_sheets.prob_alert.alerts.model.datastore.runs_alerts.toUiAlert
import kotlinx.coroutines.flow.FlowCollector

class MatchRunsAlertsCollector(
    private val service: ProbabilityAlertsService
): FlowCollector<Pair<SocketSessionOverData , List<RunsProbabilityAlert>>> {

    override suspend fun emit(value: Pair<SocketSessionOverData, List<RunsProbabilityAlert>>) {

        val socketSession = value.first.data?.inningSession
        val socketKey = value.first.data?.matchKey
        val socketInning = value.first.data?.inning
        val socketOver = value.first.data?.currOver
        // Alerts for other matches are left as they are; a null socket key can only equal a null
        // alert key.
        value.second.filter { socketKey == it.key  }.forEach {storedAlert->
            if (storedAlert.currentInning.toString() != socketInning){
                Log.d(
                    "NEW_ALERTS_IMPL",
                    "------\n" +
                    "storeRuns.currentInning: ${storedAlert.currentInning} , socketCurrentInning: ${socketInning}\n" +
                    "------\n")
                service.datastoreRepository.removeRunsAlert(storedAlert.alertId)

            }else{

                // If the socket over is missing or not a number, the alert is kept unchanged for
                // this update.
                socketOver?.toFloatOrNull()?.let { useSocketOver ->
                    // The over number is the second word of the market name
                    if (useSocketOver> storedAlert.marketName.substringAfter(" ").trimStart().substringBefore(" ").trimEnd().toFloatOrNull()?:0f){
                        Log.d(
                            "NEW_ALERTS_IMPL",
                            "------\n" +
                            "storeRuns.currentOver: ${ storedAlert.currentOver.toFloatOrNull()?:0f} , socketOver: ${useSocketOver}\n" +
                            "------\n",

                            )
                        service.datastoreRepository.removeRunsAlert(storedAlert.alertId)

                    }else{

                        val storeBack = storedAlert.alertSelection.back
                        val storeLay = storedAlert.alertSelection.lay
                        // isLesser makes a socket value at or below the stored one pass; otherwise
                        // the value must be at or above it.
                        val isLesser = storedAlert.alertCondition.isLesser()
                        val market = storedAlert.marketName
                        // fired limits each stored alert to one removal and one queued alert, even
                        // when several sessions share the market or both lay and back pass.
                        var fired = false

                        socketSession?.filter {
                            it.marketName == market
                        }?.forEach { socketSessionData ->

                            val socketLay = socketSessionData.lay?.toIntOrNull()
                            val socketBack = socketSessionData.back?.toIntOrNull()

                            if (storeLay!=null && socketLay!=null){
                                // With isLesser, a stored lay of 50 passes for a socket lay of 48
                                // but not for 52.
                                val layPassed = if (isLesser) socketLay<=storeLay else socketLay >= storeLay
                                Log.d(
                                    "NEW_ALERTS_IMPL",
                                    "------\n" +
                                    "storeLay: ${storeLay} , socketLay: ${socketLay}\n" +
                                    "------\n",
                                )
                                if (layPassed && !fired){
                                    fired = true
                                    service.datastoreRepository.removeRunsAlert(storedAlert.alertId)
                                    // The alert is removed from the datastore before its UI form
                                    // is queued.
                                    service.addAlertToQueue(storedAlert.toUiAlert())
                                }
                            }

                            // Back is checked after lay, so it fires only when lay did not pass
                            // for this or an earlier session.
                            if (storeBack!=null && socketBack!=null){
                                Log.d(
                                    "NEW_ALERTS_IMPL",
                                    "------\n" +
                                    "storeBack: ${storeBack} , socketBack: ${socketBack}\n" +
                                    "------\n"
                                )
                                val backPassed = if (isLesser) socketBack<=storeBack else socketBack >= storeBack

                                if (backPassed && !fired){
                                    fired = true
                                    service.datastoreRepository.removeRunsAlert(storedAlert.alertId)
                                    service.addAlertToQueue(storedAlert.toUiAlert())
                                }

                            }
                        }
                    }
                }
            }
        }
    }
}
