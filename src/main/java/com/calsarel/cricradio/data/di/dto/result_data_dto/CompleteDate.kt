/*
 * Holds two optional date strings that kotlinx.serialization reads from the short keys "i" and
 * "t1"; either one stays null when its key is absent.
 */
package com.calsarel.cricradio.data.di.dto.result_data_dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class CompleteDate(
    @SerialName("i")
    val iso: String? = null,
    @SerialName("t1")
    val timestamp: String? = null
)
