/*
 * Holds one batting-average record row, with every value kept as a nullable string.
 */
package com.calsarel.cricradio.data.di.dto.records_dtos.series.batting_records.batting_average

import kotlinx.serialization.Serializable

/**
 * Null defaults let decoding succeed when keys are missing; callers must parse numeric values from
 * text.
 */
@Serializable
data class BattingAverageResult(
    val id: String? = null,
    val batsmen: String? = null,
    val matches: String? = null,
    val inns: String? = null,
    val runs: String? = null,
    val avg: String? = null,
    val no: String? = null
)
