/*
 * Decodes a season's k and n JSON keys; either may be absent, leaving null.
 */
package com.calsarel.cricradio.data.di.dto.home_score_card

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class Season(
    @SerialName("k")
    val key: String? =null,
    @SerialName("n")
    val name: String? =null
)
