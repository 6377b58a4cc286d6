/*
 * Serializable container that kotlinx.serialization decodes from a JSON response into a message
 * plus optional odds, team, innings and break sections.
 */
package com.calsarel.cricradio.data.di.dto.ball_by_ball_odds_data

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every property defaults to null, so JSON that lacks any key still decodes, and the message is
 * read from the "ms" key.
 */
@Serializable
data class ResponseData(
    @SerialName("ms")
    val message: String? = null,
    val oddGraphList : List<OddGraph>? = null,
    val teamsData: TeamsData? = null,
    val inningsData: InningsData? = null,
    val breakData: List<BreakData>? = null
)
