/*
 * Holds a favourite team's back and lay odds decoded from short JSON keys; absent keys leave
 * fields null.
 */
package com.calsarel.cricradio.data.di.dto.home_score_card

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class FavouriteTeamOdds(
    @SerialName("b") val back: String? = null,
    @SerialName("l") val lay: String? = null,
    @SerialName("n") val name: String? = null,
    @SerialName("sN") val shortName: String? = null
)
