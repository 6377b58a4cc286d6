/*
 * Maps the JSON key ms to message and r3 to result; a missing r3 yields a default Result() rather
 * than null.
 */
package com.calsarel.cricradio.data.di.dto.live_score_card_response_dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ResponseData(
    @SerialName("ms") val message: String? = null,
    @SerialName("r3") val result: Result? = Result()
)
