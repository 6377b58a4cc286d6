package com.calsarel.cricradio.data.di.dto.over_summary_socket_dto

import com.calsarel.cricradio.data.di.dto.odds_commentay_data.Batting
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * A batsman at the crease in an over summary; absent keys decode to null.
 */
@Serializable
data class Batsman(
    @SerialName("i2")
    val _id: String? = null,
    @SerialName("b2")
    val batting: Batting? = null,
    @SerialName("k")
    val key: String? = null
)
