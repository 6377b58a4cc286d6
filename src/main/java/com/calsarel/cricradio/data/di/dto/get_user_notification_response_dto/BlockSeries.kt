/*
 * Models a series entry that kotlinx.serialization decodes from compact JSON.
 */
package com.calsarel.cricradio.data.di.dto.get_user_notification_response_dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The short JSON keys map to readable properties, and any key that is absent leaves its field
 * null.
 */
@Serializable
data class BlockSeries(
    @SerialName("i2") val id: String? = null,
    @SerialName("k") val key: String? = null,
    @SerialName("n") val name: String? = null
)
