/*
 * Holds one session entry decoded with kotlinx.serialization, mapping the payload's short JSON
 * keys onto readable string properties.
 */
package com.calsarel.cricradio.data.di.dto.odds_timestamp_dto_response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every property has a default, so absent keys decode without error: the strings become null,
 * while r1 becomes a freshly built Rxb().
 */
@Serializable
data class SessionData(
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
