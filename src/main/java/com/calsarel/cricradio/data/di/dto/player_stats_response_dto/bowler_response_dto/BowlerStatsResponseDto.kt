/*
 * Models a bowler-stats response for kotlinx.serialization, mapping short JSON keys to readable
 * property names.
 */
package com.calsarel.cricradio.data.di.dto.player_stats_response_dto.bowler_response_dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Absent nested keys decode to empty instances, while absent scalar keys decode to null.
 */
@Serializable
data class BowlerStatsResponseDto(
    val requestParams: RequestParams? =RequestParams(),
    @SerialName("rd")
    val responseData: ResponseData? = ResponseData(),
    @SerialName("scc")
    val statusCode: Int? = null,
    @SerialName("t12")
    val time: String? = null
)
