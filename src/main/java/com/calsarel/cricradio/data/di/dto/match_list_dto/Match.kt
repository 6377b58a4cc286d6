/*
 * Serializable player lists for a match; the JSON key "playing_xi" fills playingXi, and both lists
 * default to empty when absent.
 */
package com.calsarel.cricradio.data.di.dto.match_list_dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class Match(
    val players: List<String?>? = emptyList(),
    @SerialName("playing_xi")
    val playingXi: List<String?>? = emptyList()
)
