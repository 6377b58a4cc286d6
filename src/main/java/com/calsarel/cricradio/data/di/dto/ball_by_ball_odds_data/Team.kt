/*
 * Holds one team's decoded name, short name, logo and wins, all kept as text.
 */
package com.calsarel.cricradio.data.di.dto.ball_by_ball_odds_data

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every field defaults to null, so absent keys still decode.
 */
@Serializable
data class Team(
    @SerialName("n") val name: String? = null,
    @SerialName("sN") val shortName: String? = null,
    @SerialName("l1") val logo: String? = null,
    @SerialName("w") val wins: String? = null
)
