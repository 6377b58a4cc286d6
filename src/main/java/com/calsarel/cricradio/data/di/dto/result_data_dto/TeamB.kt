/*
 * Decodes one team entry, mapping JSON keys n, b and l to the name, back and lay strings.
 */
package com.calsarel.cricradio.data.di.dto.result_data_dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Each field defaults to null, so a missing key decodes without error.
 */
@Serializable
data class TeamB(
    @SerialName("n") val name: String? = null,
    @SerialName("b") val back: String? = null,
    @SerialName("l") val lay: String? = null
)
