/*
 * Holds overall and venue Overall values read from the JSON keys o4 and v, each defaulting to a
 * new Overall when its key is absent.
 */
package com.calsarel.cricradio.data.di.dto.match_info

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class Form(
    @SerialName("o4")
    val overall: Overall? = Overall(),
    @SerialName("v")
    val venue: Overall? = Overall(),
)
