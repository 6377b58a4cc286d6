/*
 * Holds the decoded stats response, mapping the short JSON keys "rd", "scc" and "t12" to readable
 * property names.
 */
package com.calsarel.cricradio.data.di.dto.stats

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * A missing key decodes to its default, so responseData is never null even when "rd" is absent.
 */
@Serializable
data class StatsDto(
    val requestParams: RequestParams ? = RequestParams(),

    @SerialName("rd")
    val responseData: ResponseData = ResponseData(),


    @SerialName("scc")
    val statusCode: Int?=null,

    @SerialName("t12")
    val time: String?=null


)
