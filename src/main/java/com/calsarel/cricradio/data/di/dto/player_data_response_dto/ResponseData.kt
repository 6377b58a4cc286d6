/*
 * Holds the payload's message and result, read from short JSON keys.
 */
package com.calsarel.cricradio.data.di.dto.player_data_response_dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * An absent key yields a null message or a default-constructed Result.
 */
@Serializable
data class ResponseData(
    @SerialName("ms")
    val message: String? = null,
    @SerialName("r3")
    val result: Result? = Result()
)
