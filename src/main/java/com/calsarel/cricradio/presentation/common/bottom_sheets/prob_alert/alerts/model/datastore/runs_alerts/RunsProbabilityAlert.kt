/*
 * Describes one runs-probability alert as an immutable record that kotlinx.serialization can
 * encode and decode.
 */
package com.calsarel.cricradio.presentation.common.bottom_sheets.prob_alert.alerts.model.datastore.runs_alerts

import com.calsarel.cricradio.presentation.common.bottom_sheets.prob_alert.alerts.model.datastore.AlertCondition
import kotlinx.serialization.Serializable

/**
 * Every property has a default, so decoding accepts missing keys and the no-argument instance has
 * condition Lesser, blank strings and zeros.
 */
@Serializable
data class RunsProbabilityAlert(
    val alertId: String = "",
    val alertCondition: AlertCondition= AlertCondition.Lesser,
    val alertSelection: AlertSelection= AlertSelection() ,
    val key: String = "",
    val marketName: String = "",
    val currentInning: Int = 0,
    val currentOver: String = "",
    val alertSetTime: Long = 0
)
