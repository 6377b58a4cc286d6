/*
 * Same field shape as the series record: action, key and name all nullable and defaulting to null,
 * so partial payloads still decode.
 */
package com.calsarel.cricradio.domin.model.update_user_notification_body

import kotlinx.serialization.Serializable

@Serializable
data class TeamNotificationData(
    val action: Boolean? = null,
    val key: String? = null,
    val name: String? = null
)
