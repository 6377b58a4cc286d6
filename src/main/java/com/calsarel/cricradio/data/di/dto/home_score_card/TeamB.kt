/*
 * Reads a team's short JSON keys b, l and n into back, lay and name, and an absent key leaves null
 * or an empty name.
 */
package com.calsarel.cricradio.data.di.dto.home_score_card

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class TeamB(
    @SerialName("b") val back: String? = null,
    @SerialName("l") val lay: String? = null,
    @SerialName("n") val name: String = ""
)
