/*
 * Holds one row of statistics decoded from JSON, keeping every value as a nullable string.
 */
package com.calsarel.cricradio.data.di.dto.search_dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class TestX(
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
