/*
 * Maps a serialized response object, turning its short keys into named, nullable text properties.
 */
package com.calsarel.cricradio.data.di.dto.dynamic_tab_dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every field defaults to null, so a missing key still decodes.
 */
@Serializable
data class ResponseData(
    @SerialName("l1") val logo:String? = null,
    @SerialName("ms") val message: String? = null,
    @SerialName("u") val url: String? = null,
    @SerialName("t4") val text: String? = null,
    @SerialName("n") val name: String? = null
)
