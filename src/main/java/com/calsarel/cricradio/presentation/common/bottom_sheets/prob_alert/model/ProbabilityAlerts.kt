/*
 * Serializable record of one alert's settings and match market values, with the numeric-looking
 * fields such as winBack and runLay held as strings.
 */
package com.calsarel.cricradio.presentation.common.bottom_sheets.prob_alert.model

import kotlinx.serialization.Serializable

/**
 * Generates a kotlinx serializer, so every property must be serializable; all of them are String
 * or Boolean.
 */
@Serializable
data class ProbabilityAlerts(
    val alertId:String,
    val matchKey:String,
    val userFavTeam:String,
    val marketName:String,
    val isWinAlert:Boolean,

    val isLesser:Boolean,
    val winBack:String,
    val winLay:String,
    val runBack:String,
    val runLay:String,
    val overRunProb:String,
    val sessionOver:String,
    val currInning:String,
    val alertSetTime:String
)
