/*
 * Maps keys i and t1 to nullable date strings, and absent keys decode as null.
 */
package com.calsarel.cricradio.data.di.dto.match_list_dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class CompleteDate(
    @SerialName("i")
    val iso: String? = null,

    @SerialName("t1")
    val timestamp: String? = null
)
