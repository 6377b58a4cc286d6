/*
 * Holds one decoded row of a most-hundreds batting record, with every value kept as a nullable
 * string.
 */
package com.calsarel.cricradio.data.di.dto.records_dtos.series.batting_records.most_hundred

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The null defaults let absent JSON keys decode without error.
 */
@Serializable
data class MostHundredsResult(
    val id: String? = null,
    val batsmen: String? = null,
    val matches: String? = null,
    val inns: String? = null,
    val runs: String? = null,
    @SerialName("h_s")
    val hS: String? = null,
    @SerialName("r_100s")
    val r100s: String? = null,
)
