/*
 * Holds match message strings read from the short JSON keys r3, i4 and c4; any missing key stays
 * null.
 */
package com.calsarel.cricradio.data.di.dto.search_dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The others field has no SerialName, so it reads the key "others" and becomes an empty list when
 * that key is missing.
 */
@Serializable
data class Msgs(
    @SerialName("r3") val result: String? = null,
    @SerialName("i4") val info: String? = null,
    @SerialName("c4") val completed: String? = null,
    val others: List<String>? = emptyList()
)
