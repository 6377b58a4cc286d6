/*
 * Top-level run-chart response whose payload sits under the JSON key rd.
 */
package com.calsarel.cricradio.data.di.dto.run_chart

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * A missing rd key yields a default ResponseData instead of null.
 */
@Serializable
data class RunsChartDto(
    @SerialName("rd")
    val responseData: ResponseData? = ResponseData()
)
