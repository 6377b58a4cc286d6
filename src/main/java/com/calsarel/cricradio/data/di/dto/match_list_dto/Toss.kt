/*
 * Decodes a toss entry with kotlinx.serialization; str and won come from the JSON keys s1 and w4,
 * and absent keys leave null.
 */
package com.calsarel.cricradio.data.di.dto.match_list_dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class Toss(
    val decision: String? = null,
    @SerialName("s1") val str: String? = null,
    @SerialName("w4") val won: String? = null
)
