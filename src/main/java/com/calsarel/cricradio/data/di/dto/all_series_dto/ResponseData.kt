/*
 * Serializable response that reads JSON keys ms and r3 into message and result.
 */
package com.calsarel.cricradio.data.di.dto.all_series_dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ResponseData(
    @SerialName("ms")
    val message: String? = null,
    @SerialName("r3")
    val result: List<Result>? = emptyList()
)
