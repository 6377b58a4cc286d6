/*
 * Decodes the response keys "ms" and "r3"; a missing "r3" gives an empty Result, not null.
 */
package com.calsarel.cricradio.data.di.dto.detailed_score_card

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ResponseData(
    @SerialName("ms") val message: String?=null,
    @SerialName("r3")
    val result: Result? = Result(),
)
