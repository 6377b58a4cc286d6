/*
 * Serializable stored record of a win probability alert that toUiAlert turns into a UiAlert; back
 * is a plain, non-nullable Int.
 */
package com.calsarel.cricradio.presentation.common.bottom_sheets.prob_alert.alerts.model.datastore.win_alerts

import com.calsarel.cricradio.presentation.common.bottom_sheets.prob_alert.alerts.model.datastore.AlertCondition

import kotlinx.serialization.Serializable

@Serializable
data class WinProbabilityAlert(
    val alertId:String,
    val alertCondition: AlertCondition,
    val key:String,
    val back:Int,
    val favTeamShortName:String,
    val alertSetTime:Long
)
