/*
 * Serializable match record for notification updates; the JSON key "_id" maps to id, and each
 * field is null when its key is absent.
 */
package com.calsarel.cricradio.data.di.dto.update_user_notification_dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class BlockMatch(
    @SerialName("_id")
    val id: String? = null,
    val key: String? = null,
    val matchDate: String? = null,
    val name: String? = null,
)
