/*
 * Serializable request body carrying one name, empty when not supplied.
 */
package com.calsarel.cricradio.data.di.dto.weather_data_for_match

import kotlinx.serialization.Serializable

@Serializable
data class RequestParams(
    val name : String = ""
)
