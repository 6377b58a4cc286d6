/*
 * Maps JSON keys a and b1 to two A values, each defaulting to A().
 */
package com.calsarel.cricradio.data.di.dto.match_info

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ComparisonOverall(
    @SerialName("a") val a: A? = A(),
    @SerialName("b1") val b: A? = A()
)
