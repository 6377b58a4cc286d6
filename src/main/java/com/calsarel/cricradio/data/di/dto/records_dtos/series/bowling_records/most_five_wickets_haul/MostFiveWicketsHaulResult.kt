/*
 * Holds one bowler's statistics row, decoded by kotlinx.serialization, with every value kept as a
 * nullable string.
 */
package com.calsarel.cricradio.data.di.dto.records_dtos.series.bowling_records.most_five_wickets_haul

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Null defaults let missing JSON keys decode without error, and SerialName maps the snake_case
 * keys to these properties.
 */
@Serializable
data class MostFiveWicketsHaulResult(
    val id: String? = null,
    val bowler: String? = null,
    val matches: String? = null,
    val overs: String? = null,
    val runs: String? = null,
    val wkts: String? = null,
    @SerialName("r_4_fers")
    val r4Fers: String? = null,
    @SerialName("r_5_fers")
    val r5Fers: String? = null
)
