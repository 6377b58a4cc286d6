/*
 * Holds one JSON row decoded by kotlinx.serialization; every field is a nullable String defaulting
 * to null, so absent keys still decode.
 */
package com.calsarel.cricradio.data.di.dto.records_dtos.series.batting_records.most_fifties

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * SerialName maps the snake_case keys r_90s, r_50s and h_s onto camelCase properties; all other
 * properties use their own names as keys.
 */
@Serializable
data class MostFiftiesResult(
    val id: String? =null,
    val batsmen: String? =null,
    val matches: String?=null,
    val inns: String? =null,
    val runs: String? =null,
    @SerialName("r_90s")
    val r90s: String?=null,
    @SerialName("r_50s")
    val r50s: String?=null,
    @SerialName("h_s")
    val hS: String?= null
)
