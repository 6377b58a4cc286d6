/*
 * Decodes one overs-session market entry from JSON with short keys into readable, nullable string
 * fields plus a nested Rxb object.
 */
package com.calsarel.cricradio.data.di.dto.pin_match_response_dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Only marketName lacks a default, so under default Json settings a payload without "mN" fails to
 * decode, while a missing "r1" gives an empty Rxb() and an explicit null gives null.
 */
@Serializable
data class OnlyOversSession(

    @SerialName("b")
    val back: String? = null,

    @SerialName("l")
    val lay: String? = null,

    @SerialName("n")
    val name: String? = null,

    @SerialName("l4")
    val low: String? = null,

    @SerialName("mN")
    val marketName: String?,

    @SerialName("o2")
    val over: String? = null,

    @SerialName("r1")
    val rxb: Rxb? = Rxb(),

    @SerialName("s6")
    val start: String? = null,

    @SerialName("h")
    val high: String? = null
)
