/*
 * Top-level weather response that maps short JSON keys to fields; a missing "scc" key defaults to
 * "0", and a missing "rd" key to an empty ResponseData.
 */
package com.calsarel.cricradio.data.di.dto.weather_data_for_match

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class WeatherDataDto(
    @SerialName("rd")
    val responseData: ResponseData = ResponseData(),
    @SerialName("scc")
    val statusCode: String? = "0",
    @SerialName("t12")
    val time: String? = null
)
