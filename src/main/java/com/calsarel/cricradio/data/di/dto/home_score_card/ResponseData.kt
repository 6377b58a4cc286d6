/*
 * Serializable response with a message and a list of results; missing keys decode to an empty
 * string or list.
 */
package com.calsarel.cricradio.data.di.dto.home_score_card

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ResponseData(
    @SerialName("ms")
    val message: String = "",
    @SerialName("r3")
    val result: List<Result> = listOf()
)
