/*
 * Serializable holder whose properties are all nullable with defaults, so input lacking any key
 * still decodes.
 */
package com.calsarel.cricradio.data.di.dto.update_user_notification_dto

import kotlinx.serialization.Serializable

/**
 * Absent lists decode as empty lists, while absent flags and strings decode as null.
 */
@Serializable
data class TeamB(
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
