package com.calsarel.cricradio.data.di.dto.filtered_match_dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Odds for a team. "n" = team name, "b" = back price, "l" = lay price.
 * All values are optional strings.
 */
@Serializable
data class FavouriteTeamOdds(
    @SerialName("n") val name: String? = null,
    @SerialName("b") val back: String? = null,
    @SerialName("l") val lay: String? = null
)
