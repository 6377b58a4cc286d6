/*
 * Serializable holder for an optional count, kept as a string; a missing key decodes to null.
 */
package com.calsarel.cricradio.data.di.dto.ad_config_dto

import kotlinx.serialization.Serializable

@Serializable
data class Frequency(
    val count:String?=null
)
