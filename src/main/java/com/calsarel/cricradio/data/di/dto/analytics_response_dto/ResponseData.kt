/*
 * Decodes a response whose short JSON keys "ms" and "r3" carry a message and a Result.
 */
package com.calsarel.cricradio.data.di.dto.analytics_response_dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ResponseData(@SerialName("ms")val message:String? = null,
                        @SerialName("r3")val result:Result? = Result())
