/*
 * Maps the short JSON keys "ms" and "r3" to message and result, using defaults when a key is
 * absent.
 */
package com.calsarel.cricradio.data.di.dto.faq_data_dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ResponseData(
    @SerialName("ms")
    val message: String? = null,
    @SerialName("r3")
    val result: Result? = Result()
)
