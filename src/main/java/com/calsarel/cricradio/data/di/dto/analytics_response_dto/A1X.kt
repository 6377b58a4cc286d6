/*
 * Describes one market entry decoded by kotlinx.serialization, mapping compact JSON keys onto
 * readable property names.
 */
package com.calsarel.cricradio.data.di.dto.analytics_response_dto

import com.calsarel.cricradio.data.di.dto.session_highlight.PassOdds

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class A1X(
    @SerialName("mN")
    val marketName: String? = null,

    @SerialName("b")
    val back: String? = null,

    @SerialName("l")
    val lay: String? = null,

    @SerialName("o2")
    val over: String? = null,

    @SerialName("h")
    val high: String? = null,

    @SerialName("l4")
    val low: String? = null,

    @SerialName("s6")
    val start: String? = null,

    @SerialName("r1")
    val rxb: Rxb? = Rxb(),
    val passWicket: String? = null,
    val passOdds: PassOdds? = PassOdds(),
)
