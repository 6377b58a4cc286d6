/*
 * Serializable response wrapper that reads the JSON keys "ms" and "r3" into a message and a
 * Result, which default to an empty string and Result() when absent.
 */
package com.calsarel.cricradio.data.di.dto.match_info

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ResponseData(
    @SerialName("ms")
    val message: String? = "",
    @SerialName("r3")
    val result: Result? = Result()
)
