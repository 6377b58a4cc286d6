/*
 * Holds back and lay odds for a named team, read from the JSON keys b, l and n and kept as
 * nullable strings.
 */
package com.calsarel.cricradio.data.di.dto.detailed_match_data

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class FavouriteTeamOdds(
    @SerialName("b")
    val back: String? = null,
    @SerialName("l")
    val lay: String? = null,
    @SerialName("n")
    val name: String? = null
)
