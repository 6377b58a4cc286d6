/*
 * Season decoded by kotlinx.serialization from short JSON keys k and n, each optional.
 */
package com.calsarel.cricradio.data.di.dto.all_series_matches_dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class Season(
    @SerialName("k")
    val key: String? = null,
    @SerialName("n")
    val name: String? = null
)
