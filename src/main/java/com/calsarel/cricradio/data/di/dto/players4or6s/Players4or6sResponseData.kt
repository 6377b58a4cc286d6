/*
 * Deserialized response whose item list is read from JSON key "d" and message from "ms".
 */
package com.calsarel.cricradio.data.di.dto.players4or6s

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Absent keys fall back to the defaults, so a missing "d" gives an empty list.
 */
@Serializable
data class Players4or6sResponseData(
    @SerialName("d")
    val data: List<Data?>? = listOf(),
    val isNext: Boolean? = null,
    val isPrevious: Boolean? = null,
    @SerialName("ms")
    val message: String? = null
)
