/*
 * Models the ball-by-ball odds response as serializable data and maps its short JSON keys to
 * readable property names.
 */
package com.calsarel.cricradio.data.di.dto.ball_by_ball_odds_data

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class BallByBallsOddsDto(
    val requestParams: RequestParams? = RequestParams(),
    @SerialName("rd") val responseData: ResponseData? = ResponseData(),
    @SerialName("scc") val statusCode: Int? = null,
    @SerialName("t12") val time: String? = null
)
