/*
 * Maps one JSON object with short keys onto named, nullable Kotlin properties through
 * kotlinx.serialization.
 */
package com.calsarel.cricradio.data.di.dto.match_list_dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every property has a default, so an absent key gives an empty B1Score, Match or list, or null,
 * while an explicit JSON null still decodes to null; both score fields share B1Score.
 */
@Serializable
data class B(
    @SerialName("b1s")
    val b1Score: B1Score? = B1Score(),
    @SerialName("b2s")
    val b2Score: B1Score? = B1Score(),
    @SerialName("bp")
    val benchPlayers: List<String>? = listOf(),
    @SerialName("l1")
    val logo: String? = null,
    @SerialName("m")
    val match: Match? = Match(),
    @SerialName("n")
    val name: String? = null,
    @SerialName("PsF")
    val playersFullName: List<String>? = listOf(),
    @SerialName("PxF")
    val playingXiFullName: List<String>? = listOf(),
    @SerialName("w")
    val seriesWins: String? = null
)
