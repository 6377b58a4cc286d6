/*
 * Decodes a JSON reply's status code, nested data, request parameters and time string; every field
 * defaults to null, so missing keys still decode.
 */
package com.calsarel.cricradio.data.di.dto.gzip_dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class GzipDto(
    @SerialName("statusCode") val statusCode: Int? = null,
    @SerialName("responseData") val responseData: ResponseData? = null,
    @SerialName("requestParams") val requestParams: RequestParams? = null,
    @SerialName("time") val time: String? = null
)
