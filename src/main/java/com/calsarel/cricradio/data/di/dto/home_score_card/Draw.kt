/*
 * Holds a name, lay, back and short name, decoded by kotlinx.serialization from terse JSON keys.
 */
package com.calsarel.cricradio.data.di.dto.home_score_card

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * A missing "n" key gives an empty name, while the other missing fields stay null.
 */
@Serializable
data class Draw(
    @SerialName("n") val name: String = "",
    @SerialName("l") val lay: String? = null,
    @SerialName("b") val back: String? = null,
    @SerialName("sN") val shortName: String? = null
)
