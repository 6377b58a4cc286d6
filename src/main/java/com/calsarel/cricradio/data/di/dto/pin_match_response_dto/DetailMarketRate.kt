/*
 * Serializable model mapping the JSON key "oOS" to a nullable list, which is empty when the key is
 * absent.
 */
package com.calsarel.cricradio.data.di.dto.pin_match_response_dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class DetailMarketRate(
   @SerialName("oOS")
   val onlyOversSession : List<OnlyOversSession?>? = emptyList(),
)
