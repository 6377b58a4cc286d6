/*
 * Holds two nullable MatchFormats values read from the JSON keys a and b1, each defaulting to a
 * new MatchFormats when its key is absent.
 */
package com.calsarel.cricradio.data.di.dto.match_info

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class CurrentSeries(
    val a: MatchFormats? = MatchFormats(),
    @SerialName("b1")
    val b: MatchFormats? = MatchFormats(),
)
