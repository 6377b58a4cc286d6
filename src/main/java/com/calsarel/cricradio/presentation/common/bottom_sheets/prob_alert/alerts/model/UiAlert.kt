/*
 * Holds an alert's display-ready text fields plus its AlertType, and key defaults to empty.
 */
package com.calsarel.cricradio.presentation.common.bottom_sheets.prob_alert.alerts.model

data class UiAlert(
    val alertId: String,
    val displayName: String,
    val condition: String,
    val alertSetTime: String,
    val key: String = "",
    val alertType: AlertType
)
