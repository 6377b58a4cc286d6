/*
 * Holds the decoded result object of the response. Every field has a default, so absent keys do
 * not fail decoding.
 */
package com.calsarel.cricradio.data.di.dto.detailed_score_card

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * A missing "ibo" key gives an empty list, while every other missing key gives null.
 */
@Serializable
data class Result(
    @SerialName("i2")
    val id: String? =null,
    @SerialName("complete_date")
    val completeDate: CompleteDate? = null,
    @SerialName("f")
    val format: String? =null,
    @SerialName("ibo")
    val inningsBattingOrder: List<InningsBattingOrder>? = emptyList(),
    @SerialName("s2")
    val status: String? =null
)
