/*
 * Gson type token capturing List<RunsProbabilityAlert>, so parsing keeps the element type despite
 * erasure.
 */
package com.calsarel.cricradio.data.repsitory

import com.google.gson.reflect.TypeToken
import com.calsarel.cricradio.presentation.common.bottom_sheets.prob_alert.alerts.model.datastore.runs_alerts.RunsProbabilityAlert

class RefreshRunsAlertsListType : TypeToken<List<RunsProbabilityAlert>>()
