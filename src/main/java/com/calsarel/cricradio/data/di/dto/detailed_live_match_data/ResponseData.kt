/*
 * Decoded top-level detailed live match response, carrying a message and a result.
 */
package com.calsarel.cricradio.data.di.dto.detailed_live_match_data

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * A missing r3 key gives a default Result() instead of null.
 */
@Serializable
data class ResponseData(
    @SerialName("ms")
    val message: String? = null,
    @SerialName("r3")
    val result: Result? = Result(),
)
