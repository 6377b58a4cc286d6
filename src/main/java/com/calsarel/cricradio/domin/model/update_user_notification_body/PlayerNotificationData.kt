/*
 * Serializable notification data with a Boolean action and a name.
 */
package com.calsarel.cricradio.domin.model.update_user_notification_body

import kotlinx.serialization.Serializable

/**
 * Null defaults make both fields optional.
 */
@Serializable
data class PlayerNotificationData(
    val action: Boolean? = null,
    val name: String? = null
)
