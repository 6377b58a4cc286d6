/*
 * Decodes the detailed live match response, renaming its short JSON keys to readable properties.
 */
package com.calsarel.cricradio.data.di.dto.detailed_live_match_data

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Defaults let absent keys decode.
 */
@Serializable
data class DetailedLiveMatchDataDto(
    val requestParams: RequestParams? = RequestParams(),
    @SerialName("rd") val responseData: ResponseData? = ResponseData(),
    @SerialName("scc") val statusCode: Int? = 0,
    @SerialName("t12") val time: String? = null
)
