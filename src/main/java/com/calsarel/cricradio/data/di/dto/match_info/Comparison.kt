/*
 * Deserializes JSON keys o4 and v into two comparisons; an absent key yields a default instance
 * rather than null.
 */
package com.calsarel.cricradio.data.di.dto.match_info

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class Comparison(
    @SerialName("o4") val overall: ComparisonOverall? = ComparisonOverall(),
    @SerialName("v") val venue: ComparisonOverall? = ComparisonOverall()
)
