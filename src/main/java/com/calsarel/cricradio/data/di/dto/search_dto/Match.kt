/*
 * Decodes a JSON object of player-role strings and player-name lists into one immutable value
 * using kotlinx.serialization.
 */
package com.calsarel.cricradio.data.di.dto.search_dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * A missing key leaves a string null and a list empty, while an explicit JSON null still gives
 * null.
 */
@Serializable
data class Match(
    @SerialName("stk") val seasonTeamKey: String? = null,
    @SerialName("k1") val keeper: String? = null,
    @SerialName("c3") val captain: String? = null,
    @SerialName("playing_xi") val playingXi: List<String>? = emptyList(),
    @SerialName("players") val players: List<String>? = emptyList()
)
