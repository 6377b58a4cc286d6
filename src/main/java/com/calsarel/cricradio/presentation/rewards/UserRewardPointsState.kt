/*
 * Immutable snapshot of the reward points screen: loading flag, fetched data, error message and
 * not-logged-in flag.
 */
package com.calsarel.cricradio.presentation.rewards

import com.calsarel.cricradio.data.di.dto.reward_points.RewardPointsDto

data class UserRewardPointsState(
    val isLoading: Boolean = false,
    val responseData: RewardPointsDto? = null,
    val error: String? = null,
    val userNotLoggedIn: Boolean = false,
)
