/*
 * Serializable response pairing a message with a result; fields missing from JSON take their
 * defaults, while explicit nulls stay null.
 */
package com.calsarel.cricradio.data.di.dto.team_partnership_dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ResponseData(
    @SerialName("message")
    val message: String? = "",
    @SerialName("result")
    val result: Result? = Result()
)
