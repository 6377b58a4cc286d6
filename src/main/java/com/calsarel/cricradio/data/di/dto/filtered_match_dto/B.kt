/*
 * Maps a JSON object with short keys onto nullable fields, each null when its key is missing.
 */
package com.calsarel.cricradio.data.di.dto.filtered_match_dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Both score keys, b1s and b2s, decode to the same type.
 */
@Serializable
data class B(
    @SerialName("b1s") val b1Score: B1Score? = null,
    @SerialName("b2s") val b2Score: B1Score? = null,
    @SerialName("l1") val logo: String? = null,
    @SerialName("n") val name: String? = null,
    @SerialName("w") val wins: String? = null
)
