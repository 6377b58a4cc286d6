/*
 * Serializable holder that maps the short JSON keys c1, i1 and t4 to code, icon and text; each
 * defaults to null when its key is absent.
 */
package com.calsarel.cricradio.data.di.dto.detailed_match_data

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class Condition(
    @SerialName("c1") val code: String? = null,
    @SerialName("i1") val icon: String? = null,
    @SerialName("t4") val text: String? = null
)
