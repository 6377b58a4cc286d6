/*
 * Wraps the player records decoded from the "PsF" JSON array.
 */
package com.calsarel.cricradio.data.di.dto.match_info

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class PlayersFullName(
    @SerialName("PsF")
    val playersFullName: List<PlayersData>? = emptyList()
)
