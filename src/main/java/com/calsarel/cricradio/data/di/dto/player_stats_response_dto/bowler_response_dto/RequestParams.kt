/*
 * Decodes the requestParams object's id, which becomes null when missing.
 */
package com.calsarel.cricradio.data.di.dto.player_stats_response_dto.bowler_response_dto

import kotlinx.serialization.Serializable

@Serializable
data class RequestParams(
    val id: String? = null
)
