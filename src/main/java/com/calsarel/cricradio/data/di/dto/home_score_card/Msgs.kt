/*
 * Decodes a scorecard's status texts from JSON using short serial keys.
 */
package com.calsarel.cricradio.data.di.dto.home_score_card

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Absent keys leave fields null.
 */
@Serializable
data class Msgs(
    @SerialName("c4")
    val completed: String? = null,
    @SerialName("i4")
    val info: String? = null,
    @SerialName("r3")
    val result: String? = null,
)
