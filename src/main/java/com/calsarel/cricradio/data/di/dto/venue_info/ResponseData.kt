/*
 * Decoded reply wrapper that maps short JSON keys to a message and a Result.
 */
package com.calsarel.cricradio.data.di.dto.venue_info

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * A missing "r3" key yields a default Result(), but an explicit JSON null stays null.
 */
@Serializable
data class ResponseData(
    @SerialName("ms")
    val message: String? = null,
    @SerialName("r3")
    val result: Result? = Result()
)
