package com.calsarel.cricradio.data.di.dto.filtered_match_dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * JSON structure for one filtered match.
 * Keys: requestParams, responseData (rd), statusCode (scc), time (t12).
 */
@Serializable
data class FilteredMatchDto(
    val requestParams: RequestParams? = RequestParams(),
    @SerialName("rd") val responseData: ResponseData? = ResponseData(),
    @SerialName("scc") val statusCode: Int? = null,
    @SerialName("t12") val time: String? = null
)
