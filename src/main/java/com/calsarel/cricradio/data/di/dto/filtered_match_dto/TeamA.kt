/*
 * Decodes a team's name, back and lay values from short JSON keys as nullable strings.
 */
package com.calsarel.cricradio.data.di.dto.filtered_match_dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class TeamA(
    @SerialName("b") val back: String? = null,
    @SerialName("l") val lay: String? = null,
    @SerialName("n") val name: String? = null
)
