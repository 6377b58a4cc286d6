/*
 * Holds one serializable break entry, where a missing start or end key decodes to an empty string.
 */
package com.calsarel.cricradio.data.di.dto.ball_by_ball_odds_data

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class BreakData(
    @SerialName("b8") val `break`: String? = null,
    @SerialName("s6") val start: String = "",
    val end: String = ""
)
