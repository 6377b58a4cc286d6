/*
 * Decodes optional direction and lhbORrhb strings, each left null when the incoming JSON omits it.
 */
package com.calsarel.cricradio.data.di.dto.over_summary_socket_dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class BowlerXX(
    val direction: String? = null,
    @SerialName("lhbORrhb")
    val lhbORrhb: String? = null
)
