/*
 * Declares a kotlinx-serializable record holding a name, a logo, a short name and three A1Score
 * values read from snake_case keys.
 */
package com.calsarel.cricradio.data.di.dto.team_matches

import com.calsarel.cricradio.data.di.dto.result_data_dto.A1Score

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Keys absent from the input fall back to these defaults, so each missing score becomes a fresh
 * A1Score().
 */
@Serializable
data class A(
    val name: String? = "",
    val logo: String? = "",
    val shortName: String? = null,
    @SerialName("a_1_score")
    val a1Score: A1Score? = A1Score(),
    @SerialName("a_2_score")
    val a2Score: A1Score? = A1Score(),
    @SerialName("a_3_score")
    val a3Score: A1Score? = A1Score()
)
