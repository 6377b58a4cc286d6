/*
 * Decodes four optional lists of A1X and B1X from JSON; a missing key gives an empty list.
 */
package com.calsarel.cricradio.data.di.dto.analytics_response_dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Keys and property names cross over: property a2 reads key b_1, and b1 reads key a_2.
 */
@Serializable
data class SessionHighlight(
    @SerialName("a_1") val a1: List<A1X>? = emptyList(),
    @SerialName("b_1") val a2: List<A1X>? = emptyList(),
    @SerialName("a_2") val b1: List<B1X>? = emptyList(),
    @SerialName("b_2") val b2: List<B1X>? = emptyList()
)
