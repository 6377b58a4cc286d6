/*
 * Decodes one rank entry from JSON; missing keys leave each field null, and category is read from
 * key c2.
 */
package com.calsarel.cricradio.data.di.dto.detailed_player

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class Rank(
    val position: String? = null,
    @SerialName("c2")
    val category: String? = null,
    @SerialName("player_type")
    val playerType: String? = null
)
