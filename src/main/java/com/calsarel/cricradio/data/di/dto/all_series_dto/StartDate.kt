/*
 * Decodes a start date from JSON keys t1, i and s1 into three optional strings, each null when
 * absent.
 */
package com.calsarel.cricradio.data.di.dto.all_series_dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class StartDate(
    @SerialName("t1")
    val timestamp: String? = null,
    @SerialName("i")
    val iso: String? = null,
    @SerialName("s1")
    val str: String? = null
)
