/*
 * Serializable data holder whose fields all have defaults, so kotlinx.serialization can decode
 * JSON that omits any key: lists default to empty, other fields to null.
 */
package com.calsarel.cricradio.data.di.dto.update_user_notification_dto

import kotlinx.serialization.Serializable

/**
 * Every field and list element is nullable, so explicit JSON nulls decode too.
 */
@Serializable
data class Match(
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
