/*
 * Maps the "d", "fTO" and "gameinfo" keys of a serialized payload to nullable fields, each left
 * null when its key is absent.
 */
package com.calsarel.cricradio.data.di.dto.detailed_match_data

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class MtoddData(
    @SerialName("d") val data: List<Data>? = null,
    @SerialName("fTO") val favouriteTeamOdds: FavouriteTeamOdds? = null,
    @SerialName("gameinfo") val gameInfo: Gameinfo? = null
)
