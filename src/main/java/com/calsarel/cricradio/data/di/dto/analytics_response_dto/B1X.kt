/*
 * Holds one market's odds as a kotlinx-serialization record, mapping short JSON keys to readable
 * property names; every field is nullable with a default, so a JSON object missing any of these
 * keys still decodes.
 */
package com.calsarel.cricradio.data.di.dto.analytics_response_dto

import com.calsarel.cricradio.data.di.dto.session_highlight.PassOdds

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * A missing r1 or passOdds key yields an empty Rxb or PassOdds rather than null, while an explicit
 * JSON null still decodes to null because both types are nullable.
 */
@Serializable
data class B1X(
    @SerialName("mN")
    val marketName: String?=null,
    @SerialName("b")
    val back: String?=null,
    @SerialName("l")
    val lay: String?=null,
    @SerialName("o2")
    val over: String?=null,
    @SerialName("h")
    val high: String?=null,
    @SerialName("l4")
    val low: String?=null,
    @SerialName("s6")
    val start: String?=null,
    @SerialName("r1")
    val rxb: Rxb?=Rxb(),

    @SerialName("passWicket")
    val passWicket: String?=null,
    @SerialName("passOdds")
    val passOdds: PassOdds?=PassOdds(),
)
