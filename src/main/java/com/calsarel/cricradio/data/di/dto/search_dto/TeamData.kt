/*
 * Holds one team entry decoded from a search response, with every field optional so partial
 * records still decode.
 */
package com.calsarel.cricradio.data.di.dto.search_dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The short JSON keys are mapped to readable property names; each property defaults to null, so a
 * key missing from the payload decodes to null instead of failing.
 */
@Serializable
data class TeamData(
    @SerialName("i2") val id: String? = null,
    @SerialName("n") val name: String? = null,
    @SerialName("board_team_key") val boardTeamKey: String? = null,
    @SerialName("c2") val category: String? = null,
    @SerialName("k") val key: String? = null,
    @SerialName("l1") val logo: String? = null,
    @SerialName("lN") val longName: String? = null,
    @SerialName("players") val players: List<String>? = null,
    @SerialName("players_url") val playersUrl: String? = null,
    @SerialName("stats_url") val statsUrl: String? = null,
    @SerialName("u2") val updated: String? = null
)
