/*
 * Top-level shorts payload mapping "rd" to ResponseData, "scc" to a status code and "t12" to a
 * time string; a missing "rd" yields a default ResponseData.
 */
package com.calsarel.cricradio.data.di.dto.shorts

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ShortsDto(
    @SerialName("rd")
    val responseData: ResponseData = ResponseData(),
    @SerialName("scc")
    val statusCode: Int? = null,
    @SerialName("t12")
    val time: String? = null
)
