/*
 * A serializable two-way comparison for an alert, with isLesser as shorthand for checking Lesser.
 */
package com.calsarel.cricradio.presentation.common.bottom_sheets.prob_alert.alerts.model.datastore

import kotlinx.serialization.Serializable

@Serializable
enum class AlertCondition {
    Lesser, Greater
}

fun AlertCondition.isLesser(): Boolean = this == AlertCondition.Lesser
