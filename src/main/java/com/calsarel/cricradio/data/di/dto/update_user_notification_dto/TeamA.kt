/*
 * Serializable holder for one team's notification settings; every property has a default, so JSON
 * missing any key still decodes.
 */
package com.calsarel.cricradio.data.di.dto.update_user_notification_dto

import kotlinx.serialization.Serializable

/**
 * Omitted list keys decode as empty lists, while an explicit JSON null gives null.
 */
@Serializable
data class TeamA(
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
