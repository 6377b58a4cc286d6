/*
 * Holds one team entry from a search response, decoded by kotlinx.serialization from short JSON
 * keys into nullable fields with defaults.
 */
package com.calsarel.cricradio.data.di.dto.search_dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Keys are case-sensitive, so "sN" fills shortName and "sn" fills short_name; seriesWins and
 * teamId use their property names as keys, and every default lets its key be absent.
 */
@Serializable
@SerialName("com.calsarel.cricradio.data.di.dto.search_dto.A")
data class SearchTeam(
    @SerialName("n")
    val name:String? = null,
    @SerialName("sN")
    val shortName: String? = null,
    @SerialName("l1")
    val logo: String? = null,
    @SerialName("m")
    val match: Match? = Match(),
    @SerialName("PsF")
    val playersFullName: List<PlayersFullName>? = emptyList(),
    @SerialName("PxF")
    val playingXiFullName: List<PlayingXiFullName>? = emptyList(),
    @SerialName("bp")
    val benchPlayers: List<BenchPlayer>?= emptyList(),
    val seriesWins: String? = null,
    @SerialName("k")
    val key:String? = null,
    @SerialName("sn")
    val short_name: String? = null,
    val teamId: String? = null,
    @SerialName("background_img")
    val backgroundImg: String? = null
)
