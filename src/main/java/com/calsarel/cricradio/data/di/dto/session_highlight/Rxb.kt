/*
 * Deserializes the keys b1 and r2 as nullable strings, each null when absent.
 */
package com.calsarel.cricradio.data.di.dto.session_highlight

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class Rxb(
    @SerialName("b1")
    val b: String?=null,
    @SerialName("r2")
    val r: String?=null
)
