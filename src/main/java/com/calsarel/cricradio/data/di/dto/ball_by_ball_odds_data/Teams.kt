/*
 * Pairs the two teams read from JSON keys a and b1; either may be null.
 */
package com.calsarel.cricradio.data.di.dto.ball_by_ball_odds_data

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class Teams(
    @SerialName("a") val firstTeam: Team?,
    @SerialName("b1") val secondTeam: Team?,
)
