/*
 * Decodes one batting summary from run-chart JSON. Every field defaults to null, so keys absent
 * from the payload still decode.
 */
package com.calsarel.cricradio.data.di.dto.run_chart

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class Batting(
    val dots: Int? = null,
    val sixes: Int? = null,
    val runs: Int? = null,
    val balls: Int? = null,
    val fours: Int? = null,
    @SerialName("strike_rate")
    val strikeRate: Double? = null
)
