package com.calsarel.cricradio.data.di.dto.records_dtos.series.batting_records.highest_score

import kotlinx.serialization.Serializable

/** One of a series' highest innings scores; numbers stay strings. */
@Serializable
data class HighestScoreResult(
    val id: String? = null,
    val batsmen: String? = null,
    val runs: String? = null,
    val balls: String? = null,
    val sr: String? = null,
    val vs: String? = null,
    val r4s: String? = null,
    val r6s: String? = null
)
