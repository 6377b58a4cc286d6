/*
 * Maps a season's JSON keys "k" and "n" to key and name, each null when its key is missing.
 */
package com.calsarel.cricradio.data.di.dto.pin_match_response_dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class Season(
    @SerialName("k")
    val key: String? = null,
    @SerialName("n")
    val name: String? = null
)
