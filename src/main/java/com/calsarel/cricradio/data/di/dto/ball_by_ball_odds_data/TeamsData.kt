/*
 * Decodes the JSON key "t2" into teams, which stays null when the key is absent.
 */
package com.calsarel.cricradio.data.di.dto.ball_by_ball_odds_data

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class TeamsData(
    @SerialName("t2")
    val teams: Teams? = null


)
