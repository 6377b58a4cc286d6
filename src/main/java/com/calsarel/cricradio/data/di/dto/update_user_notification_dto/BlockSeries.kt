/*
 * Models one series entry for kotlinx.serialization, and every field defaults to null when its key
 * is absent.
 */
package com.calsarel.cricradio.data.di.dto.update_user_notification_dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The JSON key "_id" is read into the id property.
 */
@Serializable
data class BlockSeries(
    @SerialName("_id") val id: String? = null,
    val key: String? = null,
    val name: String? = null
)
