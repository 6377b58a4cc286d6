/*
 * Models a response payload whose short JSON keys are mapped onto readable property names.
 */
package com.calsarel.cricradio.data.di.dto.run_chart

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * A missing key leaves message null but gives result Result(), not null.
 */
@Serializable
data class ResponseData(
    @SerialName("ma")
    val message: String? = null,
    @SerialName("r3")
    val result: Result? = Result()
)
