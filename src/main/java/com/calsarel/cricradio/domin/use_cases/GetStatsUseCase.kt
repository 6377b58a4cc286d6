/*
 * Wraps the home-stats API call in a cold Flow that emits Loading, then either Success with the
 * response or an Error message; each collection sends a new request.
 */
package com.calsarel.cricradio.domin.use_cases

import com.calsarel.cricradio.common.Resource
import com.calsarel.cricradio.domin.model.home_stats.HomeStats
import com.calsarel.cricradio.domin.repository.CricRadioApi
import java.io.IOException
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import retrofit2.HttpException

class GetStatsUseCase @Inject constructor(
    private val cricRadioApi: CricRadioApi
) {
    operator fun invoke(limit: Int = 0): Flow<Resource<HomeStats>> = flow {
        try {
            emit(Resource.Loading(null))
            val response = cricRadioApi.getHomeStats(limit = limit)
            emit(Resource.Success(data = response))
        } catch (e: HttpException){
            emit(Resource.Error(message = "Unexpected error!"))
        }catch (e: IOException){
            emit(Resource.Error(message = "Can't reach server, check internet connection!"))
        }
    }

    /**
     * Since tag has no default, calls that omit tag resolve to the first overload and call
     * getHomeStats without a tag argument.
     */
    operator fun invoke(limit: Int = 0, tag: String?): Flow<Resource<HomeStats>> = flow {
        try {
            emit(Resource.Loading(null))
            val response = cricRadioApi.getHomeStats(limit = limit, tag = tag)
            emit(Resource.Success(data = response))
        }
        catch (e: HttpException){
            emit(Resource.Error(message = "Unexpected error!"))
        }catch (e: IOException){
            emit(Resource.Error(message = "Can't reach server, check internet connection!"))
        }
    }
}
