/*
 * Decodes a response carrying request parameters, response data, a status code and a time string
 * from short JSON keys.
 */
package com.calsarel.cricradio.data.di.dto.odds_timestamp_dto_response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Each default applies when its key is absent from the JSON.
 */
@Serializable
data class OddsTimestampDtoResponse(
    val requestParams: RequestParams? = RequestParams(),
    @SerialName("rd")
    val responseData: ResponseData? = ResponseData(),
    @SerialName("scc")
    val statusCode: Int? = 0,
    @SerialName("t12")
    val time: String? = ""
)
