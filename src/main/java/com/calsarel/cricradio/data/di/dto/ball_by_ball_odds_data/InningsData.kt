/*
 * kotlinx-serialization model with five nullable string fields, where the JSON key "t" fills
 * target.
 */
package com.calsarel.cricradio.data.di.dto.ball_by_ball_odds_data

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class InningsData(
    val a_1: String?,
    val a_2: String?,
    val b_1: String?,
    val b_2: String?,
    @SerialName("t")
    val target: String?
)
