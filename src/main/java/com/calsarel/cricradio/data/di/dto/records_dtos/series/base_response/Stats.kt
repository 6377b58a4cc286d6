/*
 * Holds optional series and match keys with a nullable list of results of any element type T.
 */
package com.calsarel.cricradio.data.di.dto.records_dtos.series.base_response

import kotlinx.serialization.Serializable

/**
 * All fields default to null, so JSON that omits a key still decodes.
 */
@Serializable
data class Stats<T>(
    val seriesKey: String? = null,
    val matchKey: String? = null,
    val result: List<T?>? = null
)
