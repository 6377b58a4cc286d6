/*
 * Holds a team name with back and lay strings from short JSON keys; each is null when absent.
 */
package com.calsarel.cricradio.data.di.dto.all_series_matches_dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class TeamA(
    @SerialName("n")
    val name: String? = null,
    @SerialName("b")
    val back: String? = null,
    @SerialName("l")
    val lay: String? = null
)
