/*
 * Data holder that kotlinx.serialization decodes from JSON, mapping short keys to named
 * properties.
 */
package com.calsarel.cricradio.data.di.dto.filtered_match_dto

import com.calsarel.cricradio.data.di.dto.all_series_matches_dto.A1Score

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Missing score keys default to a new A1Score(), and other missing keys default to null.
 */
@Serializable
data class A(
    @SerialName("a1s")
    val a1Score: A1Score? = A1Score(),
    @SerialName("a2s")
    val a2Score: A1Score? = A1Score(),
    @SerialName("l1")
    val logo: String? = null,
    @SerialName("n")
    val name: String? = null,
    @SerialName("w")
    val wins: String? = null
)
