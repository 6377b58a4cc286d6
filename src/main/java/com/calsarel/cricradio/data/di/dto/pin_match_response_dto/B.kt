/*
 * Same shape as A: one nullable short name under key sN, null when absent.
 */
package com.calsarel.cricradio.data.di.dto.pin_match_response_dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class B(
    @SerialName("sN")
    val shortName: String? = null
)
