/*
 * Decodes a weather record with kotlinx.serialization; every property reads a short JSON key, and
 * null defaults let absent keys decode without error.
 */
package com.calsarel.cricradio.data.di.dto.home_score_card

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class Weather(@SerialName ("cor")
                   val   chance_of_rain: String? = null,
                   @SerialName("c")
                   val   condition : Condition? = null,
                   @SerialName("lu")
                   val  last_updated: String? = null,
                   @SerialName("l2")
                   val location: String? = null,
                   @SerialName("tc")
                   val temp_c: String? = null)
