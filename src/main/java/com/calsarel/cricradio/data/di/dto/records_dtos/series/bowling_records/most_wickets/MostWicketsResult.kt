/*
 * Holds one player's bowling figures decoded by kotlinx.serialization, every statistic kept as a
 * nullable string.
 */
package com.calsarel.cricradio.data.di.dto.records_dtos.series.bowling_records.most_wickets

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Each property defaults to null, so missing keys still decode; the two fers fields read
 * snake_case keys via SerialName.
 */
@Serializable
data class MostWicketsResult(
    val id: String? = null,
    val player: String? = null,
    val matches: String? = null,
    val overs: String? = null,
    val balls: String? = null,
    val wkts: String? = null,
    val avg: String? = null,
    val runs: String? = null,
    @SerialName("b_4_fers")
    val b4Fers: String? = null,
    @SerialName("b_5_fers")
    val b5Fers: String? = null
)
