/*
 * Holds one team's match details as a kotlinx.serialization model, mapping short serialized keys
 * to named fields and keeping players in three PlayersData lists.
 */
package com.calsarel.cricradio.data.di.dto.match_info

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every property has a default, so a missing key decodes to null or an empty list rather than
 * failing.
 */
@Serializable
@SerialName("com.calsarel.cricradio.data.di.dto.match_info.BXXXXXXXX")
data class MatchTeam(
    @SerialName("l1")
    val logo: String? = null,

    @SerialName("n")
    val name: String? = null,

    @SerialName("sN")
    val shortName: String? = null,

    @SerialName("PsF")
    val playersFullName: List<PlayersData> = emptyList(),

    @SerialName("PxF")
    val playingFullName: List<PlayersData> = emptyList(),

    @SerialName("bp")
    val onBench: List<PlayersData> = emptyList(),
)
