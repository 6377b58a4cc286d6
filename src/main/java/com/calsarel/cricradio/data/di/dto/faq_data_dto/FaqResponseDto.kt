/*
 * Decodes the FAQ response envelope, pairing its payload with a status code and a time string.
 */
package com.calsarel.cricradio.data.di.dto.faq_data_dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * A missing "rd" key yields a default ResponseData() instead of null.
 */
@Serializable
data class FaqResponseDto(
    @SerialName("rd")
    val responseData: ResponseData? = ResponseData(),
    @SerialName("scc")
    val statusCode: Int? = null,
    @SerialName("t12")
    val time: String? = null
)
