/*
 * Outer reward points response: nullable status code and time around a nested ResponseData.
 */
package com.calsarel.cricradio.data.di.dto.reward_points

import kotlinx.serialization.Serializable

@Serializable
data class RewardPointsDto(
    val statusCode: String? = null,
    val responseData: ResponseData? = null,
    val time: String? = null
)
