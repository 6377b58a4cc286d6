/*
 * Models a batsman stats response by mapping short JSON keys to readable names; missing nested
 * objects default to new empty instances, while a missing status code or time becomes null.
 */
package com.calsarel.cricradio.data.di.dto.player_stats_response_dto.batsman_response_dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class BatsmanStatsResponseDto(
    val requestParams: RequestParams? = RequestParams(),
    @SerialName("rd")val responseData: ResponseData? = ResponseData(),
    @SerialName("scc") val statusCode: Int? = null,
    @SerialName("t12") val time: String? = null
)
