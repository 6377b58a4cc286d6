/*
 * Maps the run-chart JSON keys i2 and o2 onto id and over; a missing o2 gives an empty list, while
 * an explicit null gives null.
 */
package com.calsarel.cricradio.data.di.dto.run_chart

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class BothData(
    @SerialName("i2")
    val id: String? = null,

    @SerialName("o2")
    val over: List<Over>? = emptyList()
)
