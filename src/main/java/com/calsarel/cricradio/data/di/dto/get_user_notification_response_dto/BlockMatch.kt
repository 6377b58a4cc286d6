/*
 * Maps JSON keys i2, k and n to id, key and name.
 */
package com.calsarel.cricradio.data.di.dto.get_user_notification_response_dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * All default to null, so absent keys still decode.
 */
@Serializable
data class BlockMatch(
    @SerialName("i2")
    val id: String? = null,
    @SerialName("k")
    val key: String? = null,
    @SerialName("n")
    val name: String? = null
)
