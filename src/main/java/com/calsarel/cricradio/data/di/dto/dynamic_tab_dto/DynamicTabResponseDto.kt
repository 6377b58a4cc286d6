/*
 * Serializable response model mapping the short JSON keys "rd", "scc" and "t12" to readable,
 * nullable fields.
 */
package com.calsarel.cricradio.data.di.dto.dynamic_tab_dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Missing nested objects decode to default instances, while a missing status or time stays null.
 */
@Serializable
data class DynamicTabResponseDto(
    val requestParams: RequestParams? = RequestParams(),
    @SerialName("rd")
    val responseData: ResponseData? = ResponseData(),
    @SerialName("scc")
    val statusCode: Int? = null,
    @SerialName("t12")
    val time: String? = null
)
