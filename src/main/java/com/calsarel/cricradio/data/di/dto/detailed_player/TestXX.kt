/*
 * Holds two nullable strings read from JSON keys "b2" and "b6"; either one stays null when its key
 * is absent.
 */
package com.calsarel.cricradio.data.di.dto.detailed_player

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class TestXX(
    @SerialName("b2")
    val batting: String? = null,
    @SerialName("b6")
    val bowling: String? = null
)
