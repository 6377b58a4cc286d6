/*
 * Decodes a response carrying a message from key "ms" and a result from "r3".
 */
package com.calsarel.cricradio.data.di.dto.player_stats_response_dto.batsman_response_dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ResponseData(
    @SerialName("ms")
    val message: String? = null,

    @SerialName("r3")
    val result: Result? = Result(),
)
