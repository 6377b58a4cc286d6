/*
 * Holds one optional short name from JSON key sN, left null when the key is absent.
 */
package com.calsarel.cricradio.data.di.dto.pin_match_response_dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class A(
    @SerialName("sN")
    val shortName: String? = null
)
