/*
 * Holds one row of a most-sixes batting record, read from JSON by kotlinx.serialization.
 */
package com.calsarel.cricradio.data.di.dto.records_dtos.series.batting_records.most_sixes

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every field is a nullable string defaulting to null, so absent keys decode; the six count comes
 * from key r_6s.
 */
@Serializable
data class MostSixesResult(
    val id: String?=null,
    val batsmen: String?=null,
    val matches: String?=null,
    val inns: String?=null,
    val runs: String?=null,
    @SerialName("r_6s") val r6s: String?=null
)
