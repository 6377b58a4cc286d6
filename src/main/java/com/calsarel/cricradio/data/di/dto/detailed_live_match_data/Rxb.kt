/*
 * Holds two nullable strings read from the JSON keys b1 and r2.
 */
package com.calsarel.cricradio.data.di.dto.detailed_live_match_data

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Absent keys decode to empty strings, and only an explicit JSON null yields null.
 */
@Serializable
data class Rxb(
    @SerialName("b1")
    val b: String?="",
    @SerialName("r2")
    val r: String?=""
)
