/*
 * Pairs a condition with a match key; an absent c key yields an empty Condition, not null.
 */
package com.calsarel.cricradio.data.di.dto.weather_socket_dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class Data(
    @SerialName("c")
    val condition: Condition? = Condition(),
    @SerialName("mK")
    val matchKey: String? = null
)
