/*
 * Decodes the top-level match-list response, mapping its short JSON keys onto readable properties.
 */
package com.calsarel.cricradio.data.di.dto.match_list_dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * When their keys are absent, the nested objects decode as empty instances, not null.
 */
@Serializable
data class MatchListDto(
    @SerialName("requestParams")
    val requestParams: RequestParams? = RequestParams(),
    @SerialName("rd")
    val responseData: ResponseData? = ResponseData(),
    @SerialName("scc")
    val statusCode: Int? = null,
    @SerialName("t12")
    val time: String? = null
)
