/*
 * Holds one block of statistics decoded from JSON with kotlinx.serialization, mapping each
 * serialized key to a Kotlin property and keeping every value as a nullable string.
 */
package com.calsarel.cricradio.data.di.dto.search_dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every property defaults to null, so a key missing from the JSON decodes to null instead of
 * failing, and any numeric text stays a string.
 */
@Serializable
data class Fc(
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
    @SerialName("st") val st: String? = null,
)
