/*
 * Holds a batting value and a bowling value as strings.
 */
package com.calsarel.cricradio.data.di.dto.search_dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * They are read from the short keys b2 and b6.
 */
@Serializable
data class T20XX(
    @SerialName("b2")
    val batting: String? = null,
    @SerialName("b6")
    val bowling: String? = null
)
