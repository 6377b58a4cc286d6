/*
 * Decodes a season from the short keys "k" and "n"; if either key is missing, that property stays
 * null.
 */
package com.calsarel.cricradio.data.di.dto.result_data_dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class Season(
    @SerialName("k")
    val key: String? = null,
    @SerialName("n")
    val name: String? = null
)
