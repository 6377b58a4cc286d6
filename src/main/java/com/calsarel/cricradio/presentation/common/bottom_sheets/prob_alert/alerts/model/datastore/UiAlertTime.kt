/*
 * Formats an epoch-millisecond Long as 12-hour time in the default locale and zone, so 0L in UTC
 * gives "12:00 AM" in English.
 */
package com.calsarel.cricradio.presentation.common.bottom_sheets.prob_alert.alerts.model.datastore

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

fun Long.uiAlertTime() : String = SimpleDateFormat("hh:mm a", Locale.getDefault()).format(Date(this))
