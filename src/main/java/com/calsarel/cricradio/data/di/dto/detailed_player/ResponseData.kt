/*
 * Decodes a player response; an absent ms key gives an empty message, and an absent player gives a
 * default Player().
 */
package com.calsarel.cricradio.data.di.dto.detailed_player

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ResponseData(
    @SerialName("ms")
    val message: String? = "",

    val player: Player? = Player()
)
