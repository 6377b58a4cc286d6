/*
 * Weather condition decoded from short JSON keys; each field defaults to null, so absent keys
 * still decode.
 */
package com.calsarel.cricradio.data.di.dto.weather_socket_dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class Condition(
    @SerialName("c1")
    val code: String? = null,
    @SerialName("i1")
    val icon: String? = null,
    @SerialName("t4")
    val text: String? = null
)
