/*
 * Serializable response carrying an optional message and a nullable list whose entries may also be
 * null.
 */
package com.calsarel.cricradio.data.di.dto.ad_config_dto

import kotlinx.serialization.Serializable

@Serializable
data class ResponseData(
    val features: List<Feature?>?=null,
    val message: String?=null
)
