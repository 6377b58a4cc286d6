/*
 * Holds an optional string for each of three match formats, decoded by kotlinx.serialization from
 * short JSON keys.
 */
package com.calsarel.cricradio.data.di.dto.match_info

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.calsarel.cricradio.data.di.dto.match_info.BX")
data class MatchFormats2(
    @SerialName("o5") val oneDay: String? = null,
    @SerialName("t7") val t20: String? = null,
    @SerialName("t8") val test: String? = null
)
