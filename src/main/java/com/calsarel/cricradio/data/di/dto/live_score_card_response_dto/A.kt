/*
 * Decodes a compact JSON object holding a name, logo, short name and three A1Score entries,
 * mapping its short keys to readable property names.
 */
package com.calsarel.cricradio.data.di.dto.live_score_card_response_dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * When a key is missing, name and logo become empty strings, each score becomes an empty A1Score,
 * and shortName becomes null.
 */
@Serializable
data class A(
    @SerialName("n")
    val name: String? = "",
    @SerialName("l1")
    val logo: String? = "",
    @SerialName("a1s")
    val a1Score: A1Score? = A1Score(),
    @SerialName("a2s")
    val a2Score: A1Score? = A1Score(),
    @SerialName("a_3_score")
    val a3Score: A1Score? = A1Score(),
    @SerialName("sN")
    val shortName: String? = null
)
