/*
 * Models one session market record decoded by kotlinx.serialization, mapping short JSON keys onto
 * readable property names.
 */
package com.calsarel.cricradio.data.di.dto.session_highlight

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Absent keys decode to the defaults: null for the strings, fresh default objects for passOdds and
 * rxb; passOdds and passWicket use their own names as JSON keys.
 */
@Serializable
data class SessionData(
    @SerialName(value = "b")
    val back: String? = null,
    @SerialName(value = "h")
    val high: String? = null,
    @SerialName(value = "l")
    val lay: String? = null,
    @SerialName(value = "l4")
    val low: String? = null,
    @SerialName(value = "mN")
    val marketName: String? = null,
    @SerialName(value = "o2")
    val over: String? = null,
    val passOdds: PassOdds? = PassOdds(),
    val passWicket: String? = null,
    @SerialName(value = "r1")
    val rxb: Rxb? = Rxb(),
    @SerialName(value = "s6")
    val start: String? = null
)
