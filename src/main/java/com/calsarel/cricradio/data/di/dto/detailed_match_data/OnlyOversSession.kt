/*
 * Holds one overs-session market entry decoded from JSON whose short keys map to readable property
 * names, with values kept as nullable strings beside a nested Rxb.
 */
package com.calsarel.cricradio.data.di.dto.detailed_match_data

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Under default Json settings, a missing "mN" key fails decoding because marketName has no
 * default, while a missing "r1" yields an empty Rxb().
 */
@Serializable
data class OnlyOversSession(
    @SerialName("b")
    val back : String? = null,

    @SerialName("l")
    val lay : String? = null,

    // Name
    @SerialName("n")
    val name : String? = null,

    // Lower value
    @SerialName("l4")
    val low : String? = null,

    // Market Name
    @kotlinx.serialization.SerialName("mN")
    val marketName : String?,

    @SerialName("o2")
    val over : String? = null,

    @SerialName("r1")
    val rxb : Rxb? = Rxb(),

    @SerialName("s6")
    val start : String? = null,

    // Higher value
    @SerialName("h")
    val high : String? = null,
)
