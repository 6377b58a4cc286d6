package com.calsarel.cricradio.data.di.dto.news

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

// news dto

@Serializable
data class NewsDto(
    @SerialName("rd") val responseData: ResponseData = ResponseData(),
    @SerialName("scc") val statusCode: Int? = null,
    @SerialName("t12") val time: String? = null

)
