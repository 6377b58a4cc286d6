/*
 * Reads JSON keys a and b1 into two fields, and a missing key falls back to A() or B().
 */
package com.calsarel.cricradio.data.di.dto.home_score_card

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class Teams(
    @SerialName("a")  val a: A = A(),
    @SerialName("b1") val b: B = B()
)
