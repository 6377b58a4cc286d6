/*
 * Top-level response shape that maps JSON key "ms" to message and "r3" to result.
 */
package com.calsarel.cricradio.data.di.dto.filtered_match_dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ResponseData(
    @SerialName("ms") val message: String? = null,
    @SerialName("r3") val result: Result? = Result()
)
