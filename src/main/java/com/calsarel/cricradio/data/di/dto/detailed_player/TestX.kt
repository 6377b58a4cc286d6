/*
 * Decodes one row of statistics from JSON, with each @SerialName keeping the exact key. Each field
 * is a nullable String defaulting to null, so a missing key decodes to null and numbers stay as
 * text.
 */
package com.calsarel.cricradio.data.di.dto.detailed_player

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class TestX(
    @SerialName("cl")
    val cl: String? = null,
    @SerialName("M")
    val m: String? = null,
    @SerialName("Inn")
    val inn: String? = null,
    @SerialName("B")
    val b: String? = null,
    @SerialName("Runs")
    val runs: String? = null,
    @SerialName("Wkts")
    val wkts: String? = null,
    @SerialName("BBI")
    val bBI: String? = null,
    @SerialName("BBM")
    val bBM: String? = null,
    @SerialName("Econ")
    val econ: String? = null,
    @SerialName("Avg")
    val avg: String? = null,
    @SerialName("SR")
    val sR: String? = null,
    @SerialName("O_5W")
    val o5W: String? = null,
    @SerialName("O_10W")
    val o10W: String? = null
)
