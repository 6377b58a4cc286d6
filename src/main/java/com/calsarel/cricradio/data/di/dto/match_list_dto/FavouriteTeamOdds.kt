/*
 * Holds a team's back, lay and name values as strings, decoded from the short JSON keys b, l and
 * n.
 */
package com.calsarel.cricradio.data.di.dto.match_list_dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Each field defaults to null, so a missing key still decodes.
 */
@Serializable
data class FavouriteTeamOdds(
    @SerialName("b") val back: String? = null,
    @SerialName("l") val lay: String? = null,
    @SerialName("n") val name: String? = null
)
