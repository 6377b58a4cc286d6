/*
 * Holds one venue record decoded by kotlinx.serialization, mapping short JSON keys such as "i2"
 * and "t3" onto readable property names, with per-format stats nested in OdiData, T20Data and
 * TestData.
 */
package com.calsarel.cricradio.data.di.dto.search_dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every property has a default, so a missing key decodes to null, an empty championship list or a
 * default Fact instead of failing.
 */
@Serializable
data class VenueData(
    @SerialName("i2") val id: String? = null,
    @SerialName("t3") val title: String? = null,
    @SerialName("v1") val v: String? = null,
    @SerialName("championship") val championship: List<String>? = emptyList(),
    @SerialName("cA") val createdAt: String? = null,
    @SerialName("fact") val fact: Fact? = Fact(),
    @SerialName("i3") val image: String? = null,
    @SerialName("odiData") val odiData: OdiData? = null,
    @SerialName("t20Data") val t20Data: T20Data? = null,
    @SerialName("testData") val testData: TestData? = null,
    @SerialName("uA") val updatedAt: String? = null
)
