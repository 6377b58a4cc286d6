/*
 * Holds one serializable row of batsman statistics, each value kept as a nullable string.
 */
package com.calsarel.cricradio.data.di.dto.records_dtos.series.batting_records.batting_sr

import kotlinx.serialization.Serializable

/**
 * Null defaults let kotlinx decoding succeed when any field is missing.
 */
@Serializable
data class BattingSRResult(
    val id: String? = null,
    val batsmen: String? = null,
    val matches: String? = null,
    val inns: String? = null,
    val runs: String? = null,
    val avg: String? = null,
    val sr: String? = null,
)
