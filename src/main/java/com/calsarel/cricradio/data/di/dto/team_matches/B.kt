/*
 * Decodes one team's logo, names and three optional score slots from JSON.
 */
package com.calsarel.cricradio.data.di.dto.team_matches

import com.calsarel.cricradio.data.di.dto.home_score_card.B1Score

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every property defaults to null, so missing JSON keys decode without error; score slots read the
 * snake_case keys named in SerialName.
 */
@Serializable
data class B(
    val logo: String? = null,
    val name: String? = null,
    val shortName: String? = null,
    @SerialName("b_1_score")
    val b1Score: B1Score? = null,
    @SerialName("b_2_score")
    val b2Score: B1Score? = null,
    @SerialName("b_3_score")
    val b3Score: B1Score? = null
)
