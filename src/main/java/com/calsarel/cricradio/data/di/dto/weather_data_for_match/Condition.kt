/*
 * Weather condition decoded from JSON, mapping short keys to named properties.
 */
package com.calsarel.cricradio.data.di.dto.weather_data_for_match

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Null defaults let absent keys decode.
 */
@Serializable
data class Condition(
	@SerialName("c1")
	val code: String? = null,
	@SerialName("i1")
	val icon: String? = null,
	@SerialName("t4")
	val text: String? = null
)
