/*
 * Maps one rate entry's short JSON keys b, l and n to back, lay and name, each null when absent.
 */
package com.calsarel.cricradio.data.di.dto.detailed_match_data

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class Data(
    @SerialName("b")
    val back: String? = null,
    @SerialName("l")
    val lay: String? = null,
    @SerialName("n")
    val name: String? = null
)
