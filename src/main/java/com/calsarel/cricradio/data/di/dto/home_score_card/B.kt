/*
 * Holds a decoded record of two B1Score values plus a logo, name and wins string, each read from a
 * short JSON key.
 */
package com.calsarel.cricradio.data.di.dto.home_score_card

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every property defaults to null, so kotlinx.serialization decodes objects that lack any of these
 * keys without throwing.
 */
@Serializable
data class B(
    @SerialName("b1s")
    val b_1_score: B1Score? = null,
    @SerialName("b2s")
    val b_2_score: B1Score? = null,
    @SerialName("l1")
    val logo: String? = null,
    @SerialName("n")
    val name: String? = null,
    @SerialName("w")
    val wins: String? = null
)
