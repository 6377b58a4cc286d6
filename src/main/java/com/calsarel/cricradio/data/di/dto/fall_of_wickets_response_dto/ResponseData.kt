/*
 * Deserializes a fall-of-wickets response with kotlinx.serialization, mapping JSON key "d" to the
 * data list and "ms" to message.
 */
package com.calsarel.cricradio.data.di.dto.fall_of_wickets_response_dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every field has a default, so absent keys decode without error, but an explicit null "d" still
 * yields null.
 */
@Serializable
data class ResponseData(
    @SerialName("d")
    val data: List<Data?>? = emptyList(),
    val isNext: Boolean ?= null,
    val isPrevious: Boolean ?= null,
    @SerialName("ms")
    val message: String ?= null,

)
