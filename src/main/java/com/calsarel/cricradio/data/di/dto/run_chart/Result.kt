/*
 * Decodes one run-chart result, mapping short JSON keys such as mK and t11 onto readable property
 * names.
 */
package com.calsarel.cricradio.data.di.dto.run_chart

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Keys absent from the JSON decode to defaults: an empty bothData list, and null for the other
 * fields.
 */
@Serializable
data class Result(
    @SerialName("bothData")
    val bothData: List<BothData>? = emptyList(),
    @SerialName("mK")
    val matchKey: String? = null,
    @SerialName("t11")
    val team: String? = null,
    @SerialName("type")
    val type: String? = null,
    @SerialName("inning")
    val inning: String? = null
)
