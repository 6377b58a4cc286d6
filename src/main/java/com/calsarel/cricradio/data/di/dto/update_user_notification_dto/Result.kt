/*
 * Holds one record of blocked matches, series and teams plus ids and timestamps, decoded with
 * kotlinx.serialization; each field defaults, so absent JSON keys still decode.
 */
package com.calsarel.cricradio.data.di.dto.update_user_notification_dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * SerialName maps JSON keys _id and __v onto id and v; a missing list key gives an empty list, but
 * an explicit JSON null gives null.
 */
@Serializable
data class Result(
    val blockMatch: List<BlockMatch?>? = emptyList(),
    val blockSeries: List<BlockSeries?>? =  emptyList(),
    val blockTeam: List<String?>? = emptyList(),
    val created: String? = null,
    @SerialName("_id")
    val id: String? = null,
    val mainUserId: String? = null,
    val updated: String? = null,
    @SerialName("__v")
    val v: Int? = null
)
