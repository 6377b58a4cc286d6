/*
 * Serializable holder mapping the JSON keys "d" and "ms" to a nullable payload and message, null
 * when absent.
 */
package com.calsarel.cricradio.data.di.dto.dynamic_pages_response_dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ResponseData(
    @SerialName("d")
    val response: Data? =  null,
    @SerialName("ms")
    val message: String? = null
)
