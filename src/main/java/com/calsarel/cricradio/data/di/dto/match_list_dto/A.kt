/*
 * Maps one entry of a match-list JSON payload from short keys to readable properties through
 * kotlinx.serialization; every property has a default, so entries with absent keys still decode.
 */
package com.calsarel.cricradio.data.di.dto.match_list_dto

import com.calsarel.cricradio.data.di.dto.all_series_matches_dto.A1Score

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Both scores reuse A1Score from the all-series DTOs; absent scores and match default to empty
 * objects rather than null, lists to empty, and text fields to null.
 */
@Serializable
data class A(
    @SerialName("a1s") val a1Score: A1Score? = A1Score(),
    @SerialName("a2s") val a2Score: A1Score? = A1Score(),
    @SerialName("bp") val benchPlayers: List<String?>? = emptyList(),
    @SerialName("l1") val logo: String? = null,
    @SerialName("m") val match: Match? = Match(),
    @SerialName("n") val name: String? = null,
    @SerialName("PsF") val playersFullName: List<String?>? = emptyList(),
    @SerialName("PxF") val playingXiFullName: List<String?>? = emptyList(),
    @SerialName("w") val seriesWins: String? = null
)
