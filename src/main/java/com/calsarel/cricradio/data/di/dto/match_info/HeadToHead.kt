/*
 * Maps head-to-head JSON keys "o4" and "v" to OverallX values; each absent key becomes a default
 * OverallX.
 */
package com.calsarel.cricradio.data.di.dto.match_info

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class HeadToHead(
    @SerialName("o4")
    val overall: OverallX? = OverallX(),
    @SerialName("v") val venue: OverallX? = OverallX()
)
