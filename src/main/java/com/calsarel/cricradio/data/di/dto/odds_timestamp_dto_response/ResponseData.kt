/*
 * Holds a serialized response whose JSON key "ms" becomes message and key "r3" becomes a Result,
 * which defaults to an empty Result when the key is absent.
 */
package com.calsarel.cricradio.data.di.dto.odds_timestamp_dto_response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ResponseData(
    @SerialName("ms")
    val message: String? = null,
    @SerialName("r3")
    val result: Result? = Result()
)
