/*
 * Decodes a search response, mapping the JSON keys "ms" and "r3" to message and result.
 */
package com.calsarel.cricradio.data.di.dto.search_dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ResponseData(

    @SerialName(value = "ms")
     val message : String? = "",
    @SerialName(value = "r3")
     val result : Result? = Result()
)
