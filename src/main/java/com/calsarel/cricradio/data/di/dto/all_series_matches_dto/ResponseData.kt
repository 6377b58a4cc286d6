/*
 * Deserializes a response envelope where the ms key fills message, and a missing r3 key yields an
 * empty Result.
 */
package com.calsarel.cricradio.data.di.dto.all_series_matches_dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ResponseData(
    @SerialName("ms")
    val message: String? = null,
    @SerialName("r3")
    val result: Result? = Result()
)
