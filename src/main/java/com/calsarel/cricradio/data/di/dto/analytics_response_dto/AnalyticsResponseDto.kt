/*
 * Models an analytics response for kotlinx.serialization, mapping short JSON keys to readable
 * property names.
 */
package com.calsarel.cricradio.data.di.dto.analytics_response_dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every property has a default, so any key may be absent from the JSON; requestParams keeps its
 * property name as its key.
 */
@Serializable
data class AnalyticsResponseDto(
    val requestParams: RequestParams? = RequestParams(),
    @SerialName("rd")
    val responseData: ResponseData? = ResponseData(),
    @SerialName("scc")
    val statusCode: Int? = null,
    @SerialName("t12")
    val time: String? = null
)
