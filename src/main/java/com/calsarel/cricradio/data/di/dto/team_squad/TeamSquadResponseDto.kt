/*
 * Serializable team squad response wrapper; each field defaults to null, so absent JSON keys
 * decode without error.
 */
package com.calsarel.cricradio.data.di.dto.team_squad

import kotlinx.serialization.Serializable

@Serializable
data class TeamSquadResponseDto(
    val statusCode: String? = null,
    val responseData: ResponseData? = null,
    val requestParams: RequestParams? = null,
    val time: String? = null,
)
