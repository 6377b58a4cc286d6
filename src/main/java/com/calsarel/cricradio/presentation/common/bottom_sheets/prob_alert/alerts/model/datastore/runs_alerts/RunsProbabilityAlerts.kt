/*
 * Serializable wrapper that holds every stored runs probability alert as one value.
 */
package com.calsarel.cricradio.presentation.common.bottom_sheets.prob_alert.alerts.model.datastore.runs_alerts

import kotlinx.serialization.Serializable

@Serializable
data class RunsProbabilityAlerts(
    val alerts: List<RunsProbabilityAlert>
)
