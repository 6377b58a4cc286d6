/*
 * Wraps the reward-points request for an access token in a cold Flow that emits Loading, then
 * either Success with the response body or an Error carrying a user-facing message.
 */
package com.calsarel.cricradio.domin.use_cases

import com.calsarel.cricradio.common.Resource
import com.calsarel.cricradio.data.di.dto.reward_points.RewardPointsDto
import com.calsarel.cricradio.domin.repository.CricRadioApi
import java.io.IOException
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import retrofit2.HttpException

class GetUserRewardPointsUseCase @Inject constructor(
    private val cricRadioApi: CricRadioApi
) {

    operator fun invoke(accessToken: String) : Flow<Resource<RewardPointsDto>> = flow {
        try {
            emit(Resource.Loading())
            val rewardPoints = cricRadioApi.getUserRewardPoints(accessToken)
            emit(Resource.Success(rewardPoints))
        } catch (e: HttpException) {
            emit(Resource.Error("Unexpected error!"))
        } catch (e: IOException) {
            emit(Resource.Error("Can't reach server, check internet connection!"))
        }
    }
}
