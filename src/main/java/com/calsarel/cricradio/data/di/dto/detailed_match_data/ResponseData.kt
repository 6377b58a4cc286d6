/*
 * Decodes the JSON keys "ms" and "r3"; a missing "r3" becomes Result(), while an explicit JSON
 * null stays null.
 */
package com.calsarel.cricradio.data.di.dto.detailed_match_data

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ResponseData(
    @SerialName("ms") val message: String? = null,
    @SerialName("r3") val result: Result? = Result()
)
