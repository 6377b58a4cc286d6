/*
 * Decodes a name with back and lay odds as strings from one-letter JSON keys; each may be absent.
 */
package com.calsarel.cricradio.data.di.dto.filtered_match_dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class Draw(
    @SerialName("n") val name: String? = null,
    @SerialName("b") val back: String? = null,   // Back odds
    @SerialName("l") val lay: String? = null     // Lay odds
)
