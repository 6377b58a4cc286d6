/*
 * Models a start date decoded from short JSON keys as four optional strings; absent keys leave
 * null.
 */
package com.calsarel.cricradio.data.di.dto.search_dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class StartDate(
    @SerialName("t1")
    val timestamp: String? = null,
    @SerialName("i")
    val iso: String? = null,
    @SerialName("s1")
    val str: String? = null,
    @SerialName("sct")
    val skyCheckTs: String? = null
)
