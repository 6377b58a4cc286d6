/*
 * Describes one team from a search response as a kotlinx-serializable record that maps short JSON
 * keys onto named, nullable properties with empty defaults.
 */
package com.calsarel.cricradio.data.di.dto.search_dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Defaults apply when a key is absent, so partial payloads still decode; nullability lets explicit
 * nulls through. Keys are case-sensitive, so "sN" and "sn" fill separate properties. The
 * class-level name replaces the qualified class name in the serial descriptor.
 */
@Serializable
@SerialName("com.calsarel.cricradio.data.di.dto.search_dto.B")
data class SearchTeam2(
    @SerialName("n") val name: String? = "",
    @SerialName("sN") val shortName: String? = "",
    @SerialName("l1") val logo: String? = "",
    @SerialName("m") val match: Match? = Match(),
    @SerialName("PsF") val playersFullName: List<PlayersFullName>? = emptyList(),
    @SerialName("PxF") val playingXiFullName: List<PlayingXiFullNameX>? = emptyList(),
    @SerialName("bp") val benchPlayers: List<BenchPlayerX>? = emptyList(),
    @SerialName("k") val key: String? = "",
    @SerialName("sn") val short_name: String? = "",
    @SerialName("teamId") val teamId: String? = "",
    @SerialName("background_img") val backgroundImg: String? = ""
)
