/*
 * Maps short keys "d" and "ms" to fields; a missing "d" key yields a fresh Data(), and only an
 * explicit JSON null gives null.
 */
package com.calsarel.cricradio.data.di.dto.weather_data_for_match

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ResponseData(
    @SerialName("d")
    val data: Data? = Data(),
    @SerialName("ms")
    val message: String = ""
)
