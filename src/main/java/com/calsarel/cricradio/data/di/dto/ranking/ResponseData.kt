/*
 * Serializable response payload mapping ms to a message and r3 to a result.
 */
package com.calsarel.cricradio.data.di.dto.ranking

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * A missing r3 key decodes to a default-constructed Result, not null.
 */
@Serializable
data class ResponseData(
    @SerialName("ms")
    val message: String? = null,

    @SerialName("r3")
    val result: Result? = Result()
)
