/*
 * Decodes a JSON response whose "ms" key fills message and "r3" fills result.
 */
package com.calsarel.cricradio.data.di.dto.player_stats_response_dto.bowler_response_dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * If "r3" is absent, result is a default Result rather than null.
 */
@Serializable
data class ResponseData(
    @SerialName("ms") val message: String? = null,
    @SerialName("r3") val result: Result? = Result()
)
