/*
 * Top-level payload; an absent d key yields an empty Data holding an empty Condition.
 */
package com.calsarel.cricradio.data.di.dto.weather_socket_dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class MatchWeatherSocketResponseDto(
    @SerialName("d")
    val data: Data? = Data()
)
