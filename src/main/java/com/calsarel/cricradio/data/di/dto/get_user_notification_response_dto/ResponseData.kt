/*
 * Describes a decoded response holding block lists and scalar fields, each with a default that
 * applies when its key is absent.
 */
package com.calsarel.cricradio.data.di.dto.get_user_notification_response_dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * SerialName maps short JSON keys such as ms and v1 onto these properties, so the payload must use
 * those keys rather than the property names.
 */
@Serializable
data class ResponseData(
    val blockMatch: List<BlockMatch?>? = listOf(),
    val blockSeries: List<BlockSeries?>? = listOf(),
    val blockTeam: List<String>? = listOf(),
    @SerialName("blockPlayer")
    val blockPlayers: List<String>? = listOf(),
    @SerialName("i2")
    val id: String? = null,
    val mainUserId: String? = null,
    @SerialName("ms")
    val message: String? = null,
    @SerialName("v1")
    val v: Int? = null
)
