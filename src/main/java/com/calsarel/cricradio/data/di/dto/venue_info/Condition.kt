/*
 * Decodes one venue condition, reading its code, icon and text from short JSON keys; any absent
 * key leaves its field null.
 */
package com.calsarel.cricradio.data.di.dto.venue_info

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class Condition(
    @SerialName("c1") val code: String? = null,
    @SerialName("i1") val icon: String? = null,
    @SerialName("t4") val text: String? = null
)
