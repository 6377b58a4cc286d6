/*
 * Serializable response envelope with an optional "ms" message and an "r3" result that defaults to
 * an empty Result when the key is missing.
 */
package com.calsarel.cricradio.data.di.dto.result_data_dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ResponseData(

    @SerialName("ms")
    val message: String? = null,

    @SerialName("r3")
    val result: Result? = Result()
)
