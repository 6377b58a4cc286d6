/*
 * Serializable pair of optional lay and back integers, each defaulting to null.
 */
package com.calsarel.cricradio.presentation.common.bottom_sheets.prob_alert.alerts.model.datastore.runs_alerts

import kotlinx.serialization.Serializable

@Serializable
data class AlertSelection(
    val lay: Int? = null,
    val back: Int? = null
)
