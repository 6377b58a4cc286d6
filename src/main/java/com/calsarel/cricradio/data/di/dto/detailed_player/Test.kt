/*
 * Holds one record decoded by kotlinx.serialization, with each property bound to a fixed JSON key
 * through SerialName, so the Kotlin property names can change without changing the keys read from
 * input.
 */
package com.calsarel.cricradio.data.di.dto.detailed_player

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every field is a nullable String defaulting to null, so decoding still succeeds when a key is
 * missing or holds null, and callers must check for null before using any value.
 */
@Serializable
data class Test(
    @SerialName("cl") val cl: String? = null,
    @SerialName("M") val m: String? = null,
    @SerialName("Inn") val inn: String? = null,
    @SerialName("NO") val nO: String? = null,
    @SerialName("Runs") val runs: String? = null,
    @SerialName("HS") val hS: String? = null,
    @SerialName("Avg") val avg: String? = null,
    @SerialName("BF") val bF: String? = null,
    @SerialName("SR") val sR: String? = null,
    @SerialName("R_100") val r100: String? = null,
    @SerialName("R_200") val r200: String? = null,
    @SerialName("R_50") val r50: String? = null,
    @SerialName("R_4s") val r4s: String? = null,
    @SerialName("R_6s") val r6s: String? = null,
    @SerialName("R_0") val r0: String? = null,
    @SerialName("ct") val ct: String? = null,
    @SerialName("st") val st: String? = null
)
