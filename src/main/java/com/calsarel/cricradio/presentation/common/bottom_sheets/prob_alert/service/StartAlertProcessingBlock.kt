/*
 * Holds one matched UiAlert as a suspend block that asks the service to show that alert when run.
 */
package com.calsarel.cricradio.presentation.common.bottom_sheets.prob_alert.service

import com.calsarel.cricradio.presentation.common.bottom_sheets.prob_alert.alerts.model.UiAlert
import kotlinx.coroutines.CoroutineScope

// -------------------------------
// ALERT PROCESSING
// -------------------------------
internal class StartAlertProcessingBlock(private val service: ProbabilityAlertsService, private val uiAlert: UiAlert) : suspend (CoroutineScope) -> Unit {
  /**
   * The scope argument is ignored. Only the captured service and alert are used.
   */
  public override suspend operator fun invoke(scope: CoroutineScope) {
    service.showAlertMatched(uiAlert)
  }
}
