/*
 * Serializable record of an optional action flag, key and name; each field falls back to null when
 * absent from decoded input.
 */
package com.calsarel.cricradio.domin.model.update_user_notification_body

import kotlinx.serialization.Serializable

@Serializable
data class SeriesNotificationData(
    val action: Boolean? = null,
    val key: String? = null,
    val name: String? = null
)
