/*
 * Carries one named market entry, keeping its back and lay values as strings and reading them from
 * one- and two-letter JSON keys.
 */
package com.calsarel.cricradio.data.di.dto.pin_match_response_dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every field defaults to null, so an entry that lacks any key still decodes.
 */
@Serializable
data class MarketData(
    @SerialName("b")
    val back: String? = null,

    @SerialName("l")
    val lay: String? = null,   

    @SerialName("n")
    val name: String? = null,

    @SerialName("sN")
    val shortName: String? = null
)
