/*
 * Holds one match decoded with kotlinx.serialization, mapping short JSON keys such as b1 and wT
 * onto readable property names.
 */
package com.calsarel.cricradio.data.di.dto.match_info

import com.calsarel.cricradio.data.di.dto.match_list_dto.Season

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Absent keys fall back to defaults: empty nested objects, a null timestamp and an empty
 * winningTeam.
 */
@Serializable
data class MatcheXX(
    @SerialName("a")
    val a: AXXX? = AXXX(),
    @SerialName("b1")
    val b: AXXX? = AXXX(),
    @SerialName("m2")
    val msgs: Msgs? = Msgs(),
    @SerialName("s")
    val season: Season? = Season(),
    @SerialName("t1")
    val timestamp: String? = null,
    @SerialName("wT")
    val winningTeam: String? = ""
)
