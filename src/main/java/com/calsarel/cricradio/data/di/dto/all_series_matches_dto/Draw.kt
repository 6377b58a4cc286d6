/*
 * Holds a draw entry's name, back and lay strings decoded from one-letter JSON keys.
 */
package com.calsarel.cricradio.data.di.dto.all_series_matches_dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class Draw(
    @SerialName("n")
    val name: String? = null,
    @SerialName("b")
    val back: String? = null,
    @SerialName("l")
    val lay: String? = null
)
