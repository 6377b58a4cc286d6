/*
 * Serializable ad configuration response; status, data and time default to null when absent from
 * the JSON.
 */
package com.calsarel.cricradio.data.di.dto.ad_config_dto

import kotlinx.serialization.Serializable

@Serializable
data class AdConfigResponse(
    val statusCode: String? = null,
    val responseData: ResponseData? = null,
    val time: String? = null
)
