/*
 * Holds one series entry for decoding or encoding with kotlinx.serialization; every field has a
 * default, so absent keys decode to null or an empty list.
 */
package com.calsarel.cricradio.data.di.dto.update_user_notification_dto

import kotlinx.serialization.Serializable

/**
 * The list fields accept null elements as well as a null list.
 */
@Serializable
data class Series(
    val action: Boolean? = null,
    val blockMatch: List<String?>? = emptyList(),
    val blockSeries: List<String?>? = emptyList(),
    val blockTeam: List<String?>? = emptyList(),
    val data: List<String?>? = emptyList(),
    val isNext: Boolean? = null,
    val isPrevious: Boolean? = null,
    val key: String? = null,
    val matchDate: String? = null,
    val name: String? = null
)
