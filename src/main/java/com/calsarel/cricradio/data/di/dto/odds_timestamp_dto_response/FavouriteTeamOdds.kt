/*
 * Maps the short JSON keys b, l, n and sN onto string properties through kotlinx.serialization,
 * and any missing key leaves its property null.
 */
package com.calsarel.cricradio.data.di.dto.odds_timestamp_dto_response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class FavouriteTeamOdds(
    @SerialName("b")
    val back: String? = null,
    @SerialName("l")
    val lay: String? = null,
    @SerialName("n")
    val name: String? = null,
    @SerialName("sN")
    val shortName: String? = null
)
