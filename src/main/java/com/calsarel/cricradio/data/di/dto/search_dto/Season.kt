/*
 * kotlinx.serialization model mapping the JSON keys "k" and "n"; a missing key decodes to null.
 */
package com.calsarel.cricradio.data.di.dto.search_dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class Season(
    @SerialName("k") val key: String? = null,
    @SerialName("n") val name: String? = null
)
