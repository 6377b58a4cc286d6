package com.calsarel.cricradio.data.di.dto.over_summary_socket_dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The odds after one delivery of an over summary, under long keys; absent keys decode to null.
 */
@Serializable
data class BallByBallsOdd(
    val back: String? = null,
    @SerialName("ball_type") val ballType: String? = null,
    val favTeam: String? = null,
    val lay: String? = null,
    val over_str: String? = null,
    val runs: String? = null,
    val sessionBack: String? = null,
    val sessionLay: String? = null,
    val sessionOver: String? = null,
    val time: String? = null,
    val wicket: String? = null,
)
