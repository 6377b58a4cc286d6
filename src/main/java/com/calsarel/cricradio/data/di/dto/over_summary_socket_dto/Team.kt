/*
 * Decodes a team's score from short JSON keys; ball count is an integer, the others strings,
 * absent keys null.
 */
package com.calsarel.cricradio.data.di.dto.over_summary_socket_dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class Team(
    @SerialName("r")
    val runs: String? = null,
    @SerialName("e1")
    val extras: String? = null,
    @SerialName("bc")
    val ballCount: Int? = null,
    @SerialName("w5")
    val wicket: String? = null
)
