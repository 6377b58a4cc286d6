package com.calsarel.cricradio.data.di.dto.over_summary_socket_dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * One delivery of an over summary, under the short keys of the ball-by-ball commentary; absent keys
 * decode to null.
 */
@Serializable
data class BallByBall(
    @SerialName("bi") val ball_id: String? = null,
    @SerialName("bt1") val ball_type: String? = null,
    @SerialName("c8") val comment: String? = null,
    @SerialName("cA") val createdAt: String? = null,
    @SerialName("m3") val metadata: Metadata? = null,
    @SerialName("os1") val over_str: String? = null,
    @SerialName("r") val runs: String? = null,
    @SerialName("w5") val wicket: String? = null,
)
