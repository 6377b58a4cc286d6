/*
 * Maps a stored win alert to a UiAlert of type Win, showing the favourite team's short name and
 * formatting its set time with uiAlertTime.
 */
package com.calsarel.cricradio.presentation.common.bottom_sheets.prob_alert.alerts.model.datastore.win_alerts

import com.calsarel.cricradio.presentation.common.bottom_sheets.prob_alert.alerts.model.AlertType
import com.calsarel.cricradio.presentation.common.bottom_sheets.prob_alert.alerts.model.UiAlert
import com.calsarel.cricradio.presentation.common.bottom_sheets.prob_alert.alerts.model.datastore.uiAlertTime

fun WinProbabilityAlert.toUiAlert(): UiAlert {
    // Back is a non-null Int, so no fallback is needed: back 60 always yields "60 or" plus the
    // condition name.
    return UiAlert(
        alertId = alertId,
        displayName = favTeamShortName,
        condition = "${back} or ${this.alertCondition.name}",
        alertSetTime = alertSetTime.uiAlertTime(),
        key = key,
        alertType = AlertType.Win
    )
}
