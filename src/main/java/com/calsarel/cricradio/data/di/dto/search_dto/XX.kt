/*
 * Decodes one JSON record of statistics from search results, where short keys such as Wkts, Econ
 * and BBI map through SerialName onto readable property names.
 */
package com.calsarel.cricradio.data.di.dto.search_dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every property is a nullable String defaulting to null, so a missing key decodes to null and
 * numeric figures stay as text.
 */
@Serializable
data class XX(
    @SerialName("cl") val cl: String? = null,
    @SerialName("M") val m: String? = null,
    @SerialName("Inn") val inn: String? = null,
    @SerialName("B") val b: String? = null,
    @SerialName("Runs") val runs: String? = null,
    @SerialName("Wkts") val wkts: String? = null,
    @SerialName("BBI") val bBI: String? = null,
    @SerialName("BBM") val bBM: String? = null,
    @SerialName("Econ") val econ: String? = null,
    @SerialName("Avg") val avg: String? = null,
    @SerialName("SR") val sR: String? = null,
    @SerialName("O_5W") val o5W: String? = null,
    @SerialName("O_10W") val o10W: String? = null
)
