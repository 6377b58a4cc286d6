/*
 * Serializable notification data with a Boolean action, a key and a name.
 */
package com.calsarel.cricradio.domin.model.update_user_notification_body

import kotlinx.serialization.Serializable

/**
 * Null defaults let decoding omit any field.
 */
@Serializable
data class MatchNotificationData(
    val action: Boolean? = null,
    val key: String? = null,
    val name: String? = null
)
