/*
 * Maps a stored runs alert to a UiAlert of type Runs, with its set time formatted by uiAlertTime.
 */
package com.calsarel.cricradio.presentation.common.bottom_sheets.prob_alert.alerts.model.datastore.runs_alerts

import com.calsarel.cricradio.presentation.common.bottom_sheets.prob_alert.alerts.model.AlertType
import com.calsarel.cricradio.presentation.common.bottom_sheets.prob_alert.alerts.model.UiAlert
import com.calsarel.cricradio.presentation.common.bottom_sheets.prob_alert.alerts.model.datastore.uiAlertTime

fun RunsProbabilityAlert.toUiAlert(): UiAlert {
    // Lay takes precedence over back, and the odd falls back to 0 when both are null: lay null and
    // back 45 gives "45 or" plus the condition name.
    val odd = (alertSelection.lay ?: alertSelection.back ?: 0)
    return UiAlert(
        alertId = alertId,
        displayName = marketName,
        condition = "$odd or ${alertCondition.name}",
        alertSetTime = alertSetTime.uiAlertTime(),

        key = key,
        alertType = AlertType.Runs
    )
}
