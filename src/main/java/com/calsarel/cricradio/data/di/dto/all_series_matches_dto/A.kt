/*
 * Decodes a JSON object with a name, logo and two scores for kotlinx.serialization.
 */
package com.calsarel.cricradio.data.di.dto.all_series_matches_dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * When a key is absent, name and logo become empty strings and each score becomes a default
 * A1Score.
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
    val a2Score: A1Score? = A1Score()
)
