/*
 * Serializable ranking response envelope that maps short JSON keys to payload, status code and
 * time.
 */
package com.calsarel.cricradio.data.di.dto.ranking

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * A missing rd key decodes to a default ResponseData, not null.
 */
@Serializable
data class RankingInfoDto constructor(
    @SerialName("rd")
    val responseData: ResponseData? = ResponseData(),

    @SerialName("scc")
    val statusCode: Int? = null,

    @SerialName("t12")
    val time: String? = null
)
