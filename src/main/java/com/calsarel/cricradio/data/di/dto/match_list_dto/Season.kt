/*
 * Maps the JSON keys k and n to a season's key and name, each null when absent.
 */
package com.calsarel.cricradio.data.di.dto.match_list_dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class Season(
    @SerialName("k") val key: String? = null,
    @SerialName("n") val name: String? = null
)
