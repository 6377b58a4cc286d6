/*
 * Decodes a score-card JSON response with short keys into named properties; defaults let any
 * absent key decode rather than fail.
 */
package com.calsarel.cricradio.data.di.dto.home_score_card

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ScoreCardDto(
    @SerialName("requestParams")
    val requestParams: RequestParams = RequestParams(),
    @SerialName("rd")
    val responseData: ResponseData = ResponseData(),
    @SerialName("scc")
    val statusCode: Int = 0,
    @SerialName("t12")
    val time: String = ""
)
