/*
 * Serializable envelope carrying status code, time and generic ResponseData, each null when its
 * key is absent.
 */
package com.calsarel.cricradio.data.di.dto.records_dtos.series.base_response

import kotlinx.serialization.Serializable

@Serializable
data class SeriesRecordsDto<T>(
    val statusCode: String?=null,
    val responseData: ResponseData<T>?= null,
    val time: String?= null,
)
