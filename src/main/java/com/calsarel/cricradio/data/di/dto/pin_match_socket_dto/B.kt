/*
 * Has the same shape as A: keys "n" and "sN" map to name and short name, and each defaults to null
 * when missing.
 */
package com.calsarel.cricradio.data.di.dto.pin_match_socket_dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class B(
    @SerialName("n") val name: String? = null,
    @SerialName("sN") val shortName: String? = null
)
