/*
 * Holds decoded score card data, mapping short JSON keys to two nested A1Score values plus logo,
 * name and wins text.
 */
package com.calsarel.cricradio.data.di.dto.home_score_card

import com.calsarel.cricradio.data.di.dto.result_data_dto.A1Score

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every property defaults to null, so JSON lacking any of these keys still decodes.
 */
@Serializable
data class A(
    @SerialName("a1s")
    val a_1_score: A1Score? = null,
    @SerialName("a2s")
    val a_2_score: A1Score? = null,
    @SerialName("l1")
    val logo: String? = null,
    @SerialName("n")
    val name: String? = null,
    @SerialName("w")
    val wins: String? = null
)
