/*
 * Holds one run-chart entry decoded by kotlinx.serialization, where each short serial key maps
 * onto a readable property.
 */
package com.calsarel.cricradio.data.di.dto.run_chart

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every property is a nullable String defaulting to null, so a missing key decodes to null rather
 * than failing; runs and runRate stay text and need parsing before any arithmetic.
 */
@Serializable
data class Over(
    @SerialName("i2")
    val id: String? = null,
    @SerialName("bt")
    val battingTeam: String? = null,
    @SerialName("i5")
    val innings: String? = null,
    @SerialName("k")
    val key: String? = null,
    @SerialName("o2")
    val over: String? = null,
    @SerialName("BFn")
    val battingTeamFullName: String? = null,
    @SerialName("BSn")
    val battingTeamShortName: String? = null,
    @SerialName("r")
    val runs: String? = null,
    @SerialName("u2")
    val updated: String? = null,
    @SerialName("w5")
    val wicket: String? = null,
    @SerialName("c7")
    val created: String? = null,
    @SerialName("rr")
    val runRate: String? = null
)
