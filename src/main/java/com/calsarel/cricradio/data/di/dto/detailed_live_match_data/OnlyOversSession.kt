/*
 * Holds one overs-session market decoded from JSON, mapping short wire keys such as "b" and "mN"
 * to readable properties kept as strings.
 */
package com.calsarel.cricradio.data.di.dto.detailed_live_match_data

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * A missing key decodes to null, except for rxb, which falls back to a new Rxb.
 */
@Serializable
data class OnlyOversSession(
    @SerialName("b")
    val back: String? = null,
    @SerialName("h")
    val high: String? = null,
    @SerialName("l")
    val lay: String? = null,
    @SerialName("l4")
    val low: String? = null,
    @SerialName("mN")
    val marketName: String? = null,
    @SerialName("o2")
    val over: String? = null,
    @SerialName("r1")
    val rxb: Rxb? = Rxb(),
    @SerialName("s6")
    val start: String? = null
)
