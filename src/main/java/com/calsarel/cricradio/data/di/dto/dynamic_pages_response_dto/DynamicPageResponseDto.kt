/*
 * Holds a dynamic page response decoded by kotlinx.serialization into nested request and response
 * objects.
 */
package com.calsarel.cricradio.data.di.dto.dynamic_pages_response_dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Short wire keys rd, scc and t12 feed these fields, and missing keys fall back to the defaults.
 */
@Serializable
data class DynamicPageResponseDto(
    val requestParams: RequestParams? = RequestParams(),
    @SerialName("rd")
    val responseData: ResponseData? = ResponseData(),
    @SerialName("scc")
    val statusCode: Int? = null,
    @SerialName("t12")
    val time: String? = null
)
