/*
 * Decodes a venue's weather from short JSON keys, and every field has a default, so absent keys
 * don't fail decoding.
 */
package com.calsarel.cricradio.data.di.dto.venue_info

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * A missing "c" key yields a default Condition, but an explicit null still decodes as null.
 */
@Serializable
data class Weather(
    @SerialName("l2")
    val location: String? = null,
    @SerialName("c")
    val condition: Condition? = Condition(),
    @SerialName("cor")
    val chanceOfRain: String? = null,
    @SerialName("tc")
    val tempC: String? = null,
    @SerialName("lu")
    val lastUpdated: String? = null
)
