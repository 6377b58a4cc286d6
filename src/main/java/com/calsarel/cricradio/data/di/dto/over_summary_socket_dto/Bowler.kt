package com.calsarel.cricradio.data.di.dto.over_summary_socket_dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The bowler of an over summary; absent keys decode to null.
 */
@Serializable
data class Bowler(
    @SerialName("i2")
    val _id: String? = null,
    @SerialName("b6")
    val bowling: Bowling? = null,
    @SerialName("k")
    val key: String? = null
)
