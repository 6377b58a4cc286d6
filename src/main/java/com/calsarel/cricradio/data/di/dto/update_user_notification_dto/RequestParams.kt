/*
 * Serializable holder of two optional user ids and four nested objects that default to fresh
 * instances, not null, when absent.
 */
package com.calsarel.cricradio.data.di.dto.update_user_notification_dto

import kotlinx.serialization.Serializable

@Serializable
data class RequestParams(
    val guestUserId: String? = null,
    val mainUserId: String? = null,
    val match: Match? = Match(),
    val series: Series? = Series(),
    val teamA: TeamA? = TeamA(),
    val teamB: TeamB? = TeamB()
)
