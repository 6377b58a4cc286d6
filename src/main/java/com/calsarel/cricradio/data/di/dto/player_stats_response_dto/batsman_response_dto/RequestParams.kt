/*
 * Serializable holder for one optional id, left null when omitted.
 */
package com.calsarel.cricradio.data.di.dto.player_stats_response_dto.batsman_response_dto

import kotlinx.serialization.Serializable

@Serializable
data class RequestParams(
    val id: String? = null
)
