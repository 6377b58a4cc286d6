/*
 * Holds one odds entry decoded from the JSON keys "b" (back), "l" (lay) and "n" (name) as strings,
 * each null when missing.
 */
package com.calsarel.cricradio.data.di.dto.ball_by_ball_odds_data

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class TestMatchOdd(
    @SerialName("b")
    val back: String? = null,
    @SerialName("l")
    val lay: String? = null,
    @SerialName("n")
    val name: String? = null

)
