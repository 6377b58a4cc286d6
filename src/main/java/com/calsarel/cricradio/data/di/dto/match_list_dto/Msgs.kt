/*
 * Decodes a group of optional text messages, mapping short JSON keys onto readable properties.
 */
package com.calsarel.cricradio.data.di.dto.match_list_dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * A missing others key gives an empty list.
 */
@Serializable
data class Msgs(
    @SerialName("c4")
    val completed: String? = null,
    @SerialName("i4")
    val info: String? = null,
    @SerialName("others")
    val others: List<String?>? = emptyList(),
    @SerialName("r3")
    val result: String? = null
)
