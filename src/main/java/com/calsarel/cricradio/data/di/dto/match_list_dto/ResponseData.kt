/*
 * Maps the JSON keys ms and r3 to a message and a Result list; a missing r3 becomes an empty list,
 * while an explicit null stays null.
 */
package com.calsarel.cricradio.data.di.dto.match_list_dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ResponseData(
    @SerialName("ms") val message: String? = null,
    @SerialName("r3") val result : List<Result>? = emptyList()
)
