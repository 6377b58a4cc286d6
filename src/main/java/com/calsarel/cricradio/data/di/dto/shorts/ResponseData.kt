/*
 * Decoded response body with an "ms" message and a shorts list; each falls back to its default
 * when its key is missing.
 */
package com.calsarel.cricradio.data.di.dto.shorts

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ResponseData(
    @SerialName("ms")
    val message: String? = null,
    val shorts: List<Short>? = emptyList()
)
