/*
 * Shared constants for the alert service and a helper that shows a brief toast.
 */
package com.calsarel.cricradio.presentation.common.bottom_sheets.prob_alert.service

import android.content.Context
import android.widget.Toast

const val ACTION_STOP_PROB_ALERT_SERVICE: String = "com.example.action.STOP_WIN_PROB_ALERT_SERVICE"

/**
 * Used as the Log tag by WinAlertsCollector.
 */
const val NEW_ALERTS_IMPL: String = "NEW_ALERTS_IMPL"

internal const val ALARMS_NOTIFICATION_ID: Int = 103

public fun showToast(context: Context?, msg: String) {
  Toast.makeText(context, msg, Toast.LENGTH_SHORT).show()
}
