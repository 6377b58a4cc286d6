/*
 * Tells win-probability alerts apart from runs alerts in the UI model.
 */
package com.calsarel.cricradio.presentation.common.bottom_sheets.prob_alert.alerts.model

enum class AlertType {
    Win,
    Runs
}
