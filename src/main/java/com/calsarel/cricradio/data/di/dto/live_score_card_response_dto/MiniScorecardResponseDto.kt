/*
 * Top-level mini scorecard response. The short keys rd, scc and t12 map to named fields, and an
 * absent requestParams or rd decodes as a default-constructed object instead of null.
 */
package com.calsarel.cricradio.data.di.dto.live_score_card_response_dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class MiniScorecardResponseDto(
    val requestParams: RequestParams? = RequestParams(),
    @SerialName("rd") val responseData: ResponseData? = ResponseData(),
    @SerialName("scc") val statusCode: Int? = null,
    @SerialName("t12") val time: String? = null
)
