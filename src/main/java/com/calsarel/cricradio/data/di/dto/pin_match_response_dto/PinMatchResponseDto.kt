/*
 * Decodes a pin-match response through kotlinx.serialization, mapping short JSON keys to readable
 * property names.
 */
package com.calsarel.cricradio.data.di.dto.pin_match_response_dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Absent keys get defaults: empty nested objects for the nested parts, null for status code and
 * time.
 */
@Serializable
data class PinMatchResponseDto(
    val requestParams: RequestParams? = RequestParams(),
    @SerialName("rd")
    val responseData: ResponseData? =ResponseData(),
    @SerialName("scc")
    val statusCode: Int? =null,
    @SerialName("t12")
    val time: String? = null,
    @SerialName("er")
    val error: ErrorResponse? =  ErrorResponse()
)
